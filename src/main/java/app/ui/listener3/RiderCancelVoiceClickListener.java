/*
 * Toggles the rider cancel voice icon on SettingExceptionActivity and saves the new state as the
 * rider_cancel_voice exception setting, "1" when selected and "0" otherwise.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.ImageView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.SettingExceptionActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lambda表达式，点击图标设置骑士取消播报通知
 */
public final class RiderCancelVoiceClickListener implements View.OnClickListener {

    public final SettingExceptionActivity activity;

    public RiderCancelVoiceClickListener(SettingExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SettingExceptionActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        boolean selected = false;
        ((ImageView) activity.findViewById(R.id.img_rider_cancel_voice)).setSelected(!((ImageView) activity.findViewById(R.id.img_rider_cancel_voice)).isSelected());
        // The flag is read from the view after the flip, so what is saved always matches what the
        // icon now shows.
        if (((ImageView) activity.findViewById(R.id.img_rider_cancel_voice)).isSelected()) {
            selected = true;
        }
        if (selected) {
            // Example: a cleared icon becomes selected and "1" is sent; the next click sends "0".
            activity.getViewModel().saveSettingException("rider_cancel_voice", "1");
        } else {
            activity.getViewModel().saveSettingException("rider_cancel_voice", "0");
        }
    }
}
