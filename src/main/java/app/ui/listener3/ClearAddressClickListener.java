/*
 * Click handler for the shop info screen that empties the et_address input by setting its text to
 * an empty string; the activity is kept only to look up that view on each click.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.ShopInfoActivity;

public final class ClearAddressClickListener implements View.OnClickListener {
    public final ShopInfoActivity activity;

    public ClearAddressClickListener(ShopInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatActivity activity = this.activity;
        ((EditText) activity.findViewById(R.id.et_address)).setText("");
    }

}
