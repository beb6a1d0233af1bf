/*
 * Toggles the refund voice icon on SettingExceptionActivity and saves the new state as the
 * refund_voice exception setting, "1" when selected and "0" otherwise.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.ImageView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.SettingExceptionActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lambda表达式，点击图标设置退款语音通知
 */
public final class RefundVoiceClickListener implements View.OnClickListener {

    public final SettingExceptionActivity activity;

    public RefundVoiceClickListener(SettingExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SettingExceptionActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        boolean selected = false;
        ((ImageView) activity.findViewById(R.id.img_refund_voice)).setSelected(!((ImageView) activity.findViewById(R.id.img_refund_voice)).isSelected());
        // The state is read back after the flip, so the saved value always mirrors the icon.
        if (((ImageView) activity.findViewById(R.id.img_refund_voice)).isSelected()) {
            selected = true;
        }
        if (selected) {
            // Example: clicking a cleared icon selects it and saves "1"; clicking again saves "0".
            activity.getViewModel().saveSettingException("refund_voice", "1");
        } else {
            activity.getViewModel().saveSettingException("refund_voice", "0");
        }
    }
}
