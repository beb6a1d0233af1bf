/*
 * Flips the selected state of the exception-voice image on each click. The new state is saved
 * through the view model under "excep_voice", as "1" when selected and "0" when not.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.ImageView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.SettingExceptionActivity;

public final class ExceptionVoiceToggleListener implements View.OnClickListener {

    public final SettingExceptionActivity activity;

    public ExceptionVoiceToggleListener(SettingExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((ImageView) activity.findViewById(R.id.img_excep_voice)).setSelected(!((ImageView) activity.findViewById(R.id.img_excep_voice)).isSelected());
        // The state is read back after the flip, so the saved value matches what the image now
        // shows.
        if (((ImageView) activity.findViewById(R.id.img_excep_voice)).isSelected()) {
            activity.getViewModel().saveSettingException("excep_voice", "1");
        } else {
            activity.getViewModel().saveSettingException("excep_voice", "0");
        }
    }
}
