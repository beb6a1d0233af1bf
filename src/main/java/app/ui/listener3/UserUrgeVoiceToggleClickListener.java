package app.ui.listener3;

import android.view.View;
import android.widget.ImageView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.SettingExceptionActivity;

public final class UserUrgeVoiceToggleClickListener implements View.OnClickListener {

    public final SettingExceptionActivity activity;

    public UserUrgeVoiceToggleClickListener(SettingExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ImageView imgUserUrgeVoice = (ImageView) activity.findViewById(R.id.img_user_urge_voice);
        // The state is flipped first and the new one is sent: selected sends "1", unselected "0".
        // The key "user_urge_voice" goes to saveSettingException unchanged.
        imgUserUrgeVoice.setSelected(!imgUserUrgeVoice.isSelected());
        if (imgUserUrgeVoice.isSelected()) {
            activity.getViewModel().saveSettingException("user_urge_voice", "1");
        } else {
            activity.getViewModel().saveSettingException("user_urge_voice", "0");
        }
    }

}
