/*
 * Toggles the rider exception print switch on the exception settings screen and saves its new
 * state. The image's selected flag is the only record of the switch. Each click flips it, then the
 * new value is sent to saveSettingException under rider_exc_print.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.ImageView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.SettingExceptionActivity;

public final class RiderExcPrintToggleListener implements View.OnClickListener {
    public final SettingExceptionActivity activity;

    public RiderExcPrintToggleListener(SettingExceptionActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingExceptionActivity activity = this.activity;
        int imgRiderExcPrint = R.id.img_rider_exc_print;
        ((ImageView) activity.findViewById(imgRiderExcPrint))
                .setSelected(!((ImageView) activity.findViewById(imgRiderExcPrint)).isSelected());
        // The view is read again after the flip, so the saved value is the new state. For example,
        // an unselected switch becomes selected and saves "1", and the reverse saves "0".
        if (((ImageView) activity.findViewById(imgRiderExcPrint)).isSelected()) {
            activity.getViewModel().saveSettingException("rider_exc_print", "1");
        } else {
            activity.getViewModel().saveSettingException("rider_exc_print", "0");
        }
    }
}
