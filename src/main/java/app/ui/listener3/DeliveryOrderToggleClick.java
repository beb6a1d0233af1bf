/*
 * Flips the selected state of img_delivery_order on each tap and saves the new state through the
 * view model's saveSetting under delivery_order. It saves "1" when selected and "0" otherwise,
 * with 1 as the first argument.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.ImageView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.SettingAutoModeActivity;

public final class DeliveryOrderToggleClick implements View.OnClickListener {
    public final SettingAutoModeActivity activity;

    public DeliveryOrderToggleClick(SettingAutoModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingAutoModeActivity activity = this.activity;
        ((ImageView) activity.findViewById(R.id.img_delivery_order))
                .setSelected(!((ImageView) activity.findViewById(R.id.img_delivery_order)).isSelected());
        // The state is read after the flip, so a tap on an unselected image saves "1".
        if (((ImageView) activity.findViewById(R.id.img_delivery_order)).isSelected()) {
            activity.getViewModel().saveSetting(1, "delivery_order", "1");
        } else {
            activity.getViewModel().saveSetting(1, "delivery_order", "0");
        }
    }
}
