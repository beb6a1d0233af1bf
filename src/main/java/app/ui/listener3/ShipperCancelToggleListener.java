/*
 * Keeps the shipper cancel setting in step with an image switch on the settings screen. The view's
 * selected flag is the only state kept, and it is flipped before the save call is made.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.ImageView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.SettingActivity;

/**
 * Flips the shipper-cancel switch and saves the new state as "1" or "0" through saveSetting.
 */
public final class ShipperCancelToggleListener implements View.OnClickListener {
    public final SettingActivity activity;

    public ShipperCancelToggleListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingActivity activity = this.activity;
        int imgShipperCancel = R.id.img_shipper_cancel;
        ((ImageView) activity.findViewById(imgShipperCancel))
                .setSelected(!((ImageView) activity.findViewById(imgShipperCancel)).isSelected());
        // Read after the flip. For example, a selected switch becomes unselected and saves "0".
        // The leading argument 1 is the same on both paths.
        if (((ImageView) activity.findViewById(imgShipperCancel)).isSelected()) {
            activity.getViewModel().saveSetting(1, "shipper_cancel", "1");
        } else {
            activity.getViewModel().saveSetting(1, "shipper_cancel", "0");
        }
    }
}
