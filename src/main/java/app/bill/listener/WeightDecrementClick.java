/*
 * Click listener that lowers the number shown in tv_weight by one, reading the value from and
 * writing it back to the text.
 */
package app.bill.listener;

import android.view.View;
import android.widget.TextView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.bill.HandleActivity;

public final class WeightDecrementClick implements View.OnClickListener {
    public final HandleActivity activity;

    public WeightDecrementClick(HandleActivity handleActivity) {
        this.activity = handleActivity;
    }

    @Override
    public final void onClick(View view) {
        // For example, 3 becomes 2. But 1 gives 0, which fails the check, so the shown value stays
        // at 1.
        int weight = Integer.parseInt(((TextView) activity.findViewById(R.id.tv_weight)).getText().toString()) - 1;
        // 重量最小为 1
        if (weight > 0) {
            ((TextView) activity.findViewById(R.id.tv_weight)).setText(String.valueOf(weight));
        }
    }
}
