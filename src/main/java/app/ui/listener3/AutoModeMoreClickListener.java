/*
 * Opens the extra auto-mode settings activity from the auto-mode settings screen, passing no
 * bundle. It keeps no state beyond the activity it launches from.
 */
package app.ui.listener3;

import android.view.View;

import com.zenrarel.delivery.ui.user.SettingAutoModeActivity;
import com.zenrarel.delivery.ui.user.SettingAutoModeMoreActivity;

import app.util.AppUtils;

public final class AutoModeMoreClickListener implements View.OnClickListener {
    public final SettingAutoModeActivity activity;

    public AutoModeMoreClickListener(SettingAutoModeActivity settingAutoModeActivity) {
        this.activity = settingAutoModeActivity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.startActivity(this.activity, SettingAutoModeMoreActivity.class);
    }
}
