/*
 * Toggles the shipping_tb setting from SettingActivity. Each click flips the selected state of
 * img_shipping_tb and saves the new state through the view model.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.ImageView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.SettingActivity;

public final class ShippingTbToggleClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    public ShippingTbToggleClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ImageView imgShippingTb = (ImageView) activity.findViewById(R.id.img_shipping_tb);
        imgShippingTb.setSelected(!imgShippingTb.isSelected());
        // The state is read after the flip, so an unselected image becomes selected and sends "1",
        // while a selected one sends "0".
        if (imgShippingTb.isSelected()) {
            activity.getViewModel().saveSetting(1, "shipping_tb", "1");
        } else {
            activity.getViewModel().saveSetting(1, "shipping_tb", "0");
        }
    }

}
