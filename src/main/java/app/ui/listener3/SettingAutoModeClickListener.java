/*
 * Click handler on the settings screen that opens the auto mode settings screen through
 * AppUtils.startActivity, using the overload without extras. The clicked view is not read, and the
 * settings screen is not finished.
 */
package app.ui.listener3;

import android.view.View;

import app.util.AppUtils;

import com.zenrarel.delivery.ui.user.SettingActivity;
import com.zenrarel.delivery.ui.user.SettingAutoModeActivity;

public final class SettingAutoModeClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingAutoModeClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppUtils.startActivity(this.activity, SettingAutoModeActivity.class);
    }
}
