/*
 * Toggles the user cancel voice icon on SettingExceptionActivity and saves the new state as the
 * user_cancel_voice exception setting, "1" when selected and "0" otherwise.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.ImageView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.SettingExceptionActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lambda表达式，点击图标设置用户取消播报通知
 */
public final class UserCancelVoiceClickListener implements View.OnClickListener {

    public final SettingExceptionActivity activity;

    public UserCancelVoiceClickListener(SettingExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SettingExceptionActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        boolean selected = false;
        ((ImageView) activity.findViewById(R.id.img_user_cancel_voice)).setSelected(!((ImageView) activity.findViewById(R.id.img_user_cancel_voice)).isSelected());
        // The state is read back from the view after the flip, so the value sent always matches
        // the icon.
        if (((ImageView) activity.findViewById(R.id.img_user_cancel_voice)).isSelected()) {
            selected = true;
        }
        if (selected) {
            // Example: a cleared icon is selected and "1" is saved; clicking once more clears it
            // and saves "0".
            activity.getViewModel().saveSettingException("user_cancel_voice", "1");
        } else {
            activity.getViewModel().saveSettingException("user_cancel_voice", "0");
        }
    }
}
