/*
 * Toggles the order_cancel setting from SettingActivity. Each click flips the selected state of
 * img_order_cancel and saves the new state through the view model.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.ImageView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.SettingActivity;

public final class OrderCancelToggleClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    public OrderCancelToggleClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ImageView imgOrderCancel = (ImageView) activity.findViewById(R.id.img_order_cancel);
        imgOrderCancel.setSelected(!imgOrderCancel.isSelected());
        // The state is read after the flip, so an unselected image becomes selected and sends "1",
        // while a selected one sends "0".
        if (imgOrderCancel.isSelected()) {
            activity.getViewModel().saveSetting(1, "order_cancel", "1");
        } else {
            activity.getViewModel().saveSetting(1, "order_cancel", "0");
        }
    }

}
