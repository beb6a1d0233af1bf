/*
 * Click handler that adds one to the whole number shown in the activity's weight view.
 */
package app.bill.listener;

import android.view.View;
import android.widget.TextView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.bill.HandleActivity;

public final class WeightIncrementListener implements View.OnClickListener {
    public final HandleActivity activity;

    public WeightIncrementListener(HandleActivity handleActivity) {
        this.activity = handleActivity;
    }

    @Override
    public final void onClick(View view) {
        HandleActivity handleActivity = this.activity;
        // The text is parsed as an int, so "3" becomes "4"; text that is not an integer makes
        // parseInt throw NumberFormatException.
        int weightId = R.id.tv_weight;
        // Increase the displayed weight by one
        ((TextView) handleActivity.findViewById(weightId))
                .setText(String.valueOf(Integer.parseInt(((TextView) handleActivity.findViewById(weightId)).getText().toString())
                + 1));
    }
}
