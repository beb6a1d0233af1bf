/*
 * Shows each observed string as a toast on the auto-mode settings screen. Because the value is
 * cast to String, any other type throws ClassCastException before a toast appears.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.SettingAutoModeActivity;

import app.util.AppUtils;

public final class AutoModeToastObserver implements Observer {
    public final SettingAutoModeActivity activity;

    public AutoModeToastObserver(SettingAutoModeActivity settingAutoModeActivity) {
        this.activity = settingAutoModeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        String message = (String) obj;
        AppUtils.showToast(this.activity, message);
    }
}
