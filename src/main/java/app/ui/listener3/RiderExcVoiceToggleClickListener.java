/*
 * Toggles the rider_exc_voice setting from SettingExceptionActivity. Each click flips the selected
 * state of img_rider_exc_voice and saves the new state through the view model.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.ImageView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.SettingExceptionActivity;

public final class RiderExcVoiceToggleClickListener implements View.OnClickListener {

    public final SettingExceptionActivity activity;

    public RiderExcVoiceToggleClickListener(SettingExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ImageView imgRiderExcVoice = (ImageView) activity.findViewById(R.id.img_rider_exc_voice);
        // The state is flipped before it is read, so an unselected image becomes selected and
        // sends "1", while a selected one sends "0".
        imgRiderExcVoice.setSelected(!imgRiderExcVoice.isSelected());
        if (imgRiderExcVoice.isSelected()) {
            activity.getViewModel().saveSettingException("rider_exc_voice", "1");
        } else {
            activity.getViewModel().saveSettingException("rider_exc_voice", "0");
        }
    }

}
