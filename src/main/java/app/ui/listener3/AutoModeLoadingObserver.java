/*
 * Toggles the loading indicator on the auto-mode settings screen from an observed Boolean: true
 * shows it and false hides it.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.SettingAutoModeActivity;

import app.util.AppUtils;

public final class AutoModeLoadingObserver implements Observer {
    public final SettingAutoModeActivity activity;

    public AutoModeLoadingObserver(SettingAutoModeActivity settingAutoModeActivity) {
        this.activity = settingAutoModeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean loading = (Boolean) obj;
        // A null value fails when unboxed here, so the observed data must carry true or false.
        if (loading.booleanValue()) {
            AppUtils.showLoading(this.activity);
        } else {
            AppUtils.hideLoading(this.activity);
        }
    }
}
