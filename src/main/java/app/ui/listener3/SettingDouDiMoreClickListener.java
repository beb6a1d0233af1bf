/*
 * Click handler on the DouDi settings screen that opens its "more" screen through
 * AppUtils.startActivity, using the overload without extras. The clicked view is not read, and the
 * DouDi screen stays open below it.
 */
package app.ui.listener3;

import android.view.View;

import app.util.AppUtils;

import com.zenrarel.delivery.ui.user.SettingDouDiActivity;
import com.zenrarel.delivery.ui.user.SettingDouDiMoreActivity;

public final class SettingDouDiMoreClickListener implements View.OnClickListener {
    public final SettingDouDiActivity activity;

    public SettingDouDiMoreClickListener(SettingDouDiActivity settingDouDiActivity) {
        this.activity = settingDouDiActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppUtils.startActivity(this.activity, SettingDouDiMoreActivity.class);
    }
}
