/*
 * Flips the selected state of the rider-cancel image on each click. The state is saved through the
 * view model under "rider_cancel", as "1" when selected and "0" when not.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.ImageView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.SettingExceptionActivity;

public final class RiderCancelToggleListener implements View.OnClickListener {

    public final SettingExceptionActivity activity;

    public RiderCancelToggleListener(SettingExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((ImageView) activity.findViewById(R.id.img_rider_cancel)).setSelected(!((ImageView) activity.findViewById(R.id.img_rider_cancel)).isSelected());
        // The state is read after the flip, so a click on an unselected image saves "1".
        if (((ImageView) activity.findViewById(R.id.img_rider_cancel)).isSelected()) {
            activity.getViewModel().saveSettingException("rider_cancel", "1");
        } else {
            activity.getViewModel().saveSettingException("rider_cancel", "0");
        }
    }
}
