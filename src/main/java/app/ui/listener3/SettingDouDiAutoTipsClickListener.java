/*
 * Toggles the auto_tips switch image on the settings screen and saves the new state.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.ImageView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.SettingDouDiActivity;

public final class SettingDouDiAutoTipsClickListener implements View.OnClickListener {
    public final SettingDouDiActivity activity;

    public SettingDouDiAutoTipsClickListener(SettingDouDiActivity settingDouDiActivity) {
        this.activity = settingDouDiActivity;
    }

    @Override
    public final void onClick(View view) {
        int imgAutoTips = R.id.img_auto_tips;
        ((ImageView) activity.findViewById(imgAutoTips))
                .setSelected(!((ImageView) activity.findViewById(imgAutoTips)).isSelected());
        // The state is read back after flipping it, so a tap on an unselected image saves "1" and
        // a tap on a selected one saves "0"; the leading 1 is passed unchanged to saveSetting.
        if (((ImageView) activity.findViewById(imgAutoTips)).isSelected()) {
            activity.getViewModel().saveSetting(1, "auto_tips", "1");
        } else {
            activity.getViewModel().saveSetting(1, "auto_tips", "0");
        }
    }
}
