/*
 * Click handler that flips the selected state of the img_is_bar_code image and then saves the new
 * state as setting "is_bar_code". The image is looked up again after the flip, so the saved value
 * matches what the image now shows.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.ImageView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BarCodeToggleClick implements View.OnClickListener {
    public final SettingActivity activity;

    @Override

    public final void onClick(View view) {
        SettingActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int barCodeId = R.id.img_is_bar_code;
        ((ImageView) this$0.findViewById(barCodeId)).setSelected(!((ImageView) this$0.findViewById(barCodeId)).isSelected());
        // Reads back the state just written. For example, a deselected image becomes selected and
        // saves "1"; a selected one saves "0".
        if (((ImageView) this$0.findViewById(barCodeId)).isSelected()) {
            this$0.getViewModel().saveSetting(1, "is_bar_code", "1");
        } else {
            this$0.getViewModel().saveSetting(1, "is_bar_code", "0");
        }
    }

    public BarCodeToggleClick(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }
}
