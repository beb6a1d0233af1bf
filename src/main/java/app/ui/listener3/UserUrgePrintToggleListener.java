/*
 * Toggles the user urge print switch on the exception settings screen and saves its new state. The
 * image's selected flag holds the only copy of the switch. Each click flips it, then the flipped
 * value goes to saveSettingException under user_urge_print.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.ImageView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.SettingExceptionActivity;

public final class UserUrgePrintToggleListener implements View.OnClickListener {
    public final SettingExceptionActivity activity;

    public UserUrgePrintToggleListener(SettingExceptionActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingExceptionActivity activity = this.activity;
        int imgUserUrgePrint = R.id.img_user_urge_print;
        ((ImageView) activity.findViewById(imgUserUrgePrint))
                .setSelected(!((ImageView) activity.findViewById(imgUserUrgePrint)).isSelected());
        // The view is read after the flip, so the saved value is the new state. For example, a
        // selected switch turns off and saves "0".
        if (((ImageView) activity.findViewById(imgUserUrgePrint)).isSelected()) {
            activity.getViewModel().saveSettingException("user_urge_print", "1");
        } else {
            activity.getViewModel().saveSettingException("user_urge_print", "0");
        }
    }
}
