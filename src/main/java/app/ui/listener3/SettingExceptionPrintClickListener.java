/*
 * Toggles the excep_print switch image on the exception settings screen and saves the flipped
 * state through the view model.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.ImageView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.SettingExceptionActivity;

public final class SettingExceptionPrintClickListener implements View.OnClickListener {
    public final SettingExceptionActivity activity;

    public SettingExceptionPrintClickListener(SettingExceptionActivity settingExceptionActivity) {
        this.activity = settingExceptionActivity;
    }

    @Override
    public final void onClick(View view) {
        int imgExcepPrint = R.id.img_excep_print;
        ((ImageView) activity.findViewById(imgExcepPrint))
                .setSelected(!((ImageView) activity.findViewById(imgExcepPrint)).isSelected());
        // The value sent is taken from the image after the flip, so selecting it sends "1" and
        // clearing it sends "0"; the image changes before any save result is known.
        if (((ImageView) activity.findViewById(imgExcepPrint)).isSelected()) {
            activity.getViewModel().saveSettingException("excep_print", "1");
        } else {
            activity.getViewModel().saveSettingException("excep_print", "0");
        }
    }
}
