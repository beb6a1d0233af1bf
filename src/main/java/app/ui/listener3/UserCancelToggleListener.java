/*
 * Toggles the user cancel switch on the exception settings screen and saves its new state. The
 * image's selected flag is the only state kept. Each click flips it, then the flipped value goes
 * to saveSettingException under user_cancel.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.ImageView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.SettingExceptionActivity;

public final class UserCancelToggleListener implements View.OnClickListener {
    public final SettingExceptionActivity activity;

    public UserCancelToggleListener(SettingExceptionActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingExceptionActivity activity = this.activity;
        int imgUserCancel = R.id.img_user_cancel;
        ((ImageView) activity.findViewById(imgUserCancel))
                .setSelected(!((ImageView) activity.findViewById(imgUserCancel)).isSelected());
        // The view is read after the flip, so an unselected switch becomes selected and saves "1",
        // while a selected one saves "0".
        if (((ImageView) activity.findViewById(imgUserCancel)).isSelected()) {
            activity.getViewModel().saveSettingException("user_cancel", "1");
        } else {
            activity.getViewModel().saveSettingException("user_cancel", "0");
        }
    }
}
