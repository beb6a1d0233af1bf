/*
 * Toggles the is_good_img switch image on the settings screen and saves the new state with the
 * leading argument 1.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.ImageView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.SettingActivity;

public final class SettingGoodImageClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingGoodImageClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        int imgIsGoodImg = R.id.img_is_good_img;
        ((ImageView) activity.findViewById(imgIsGoodImg))
                .setSelected(!((ImageView) activity.findViewById(imgIsGoodImg)).isSelected());
        // The image is flipped before it is read, so a first tap on an unselected image stores "1"
        // and the next stores "0".
        if (((ImageView) activity.findViewById(imgIsGoodImg)).isSelected()) {
            activity.getViewModel().saveSetting(1, "is_good_img", "1");
        } else {
            activity.getViewModel().saveSetting(1, "is_good_img", "0");
        }
    }
}
