package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.SettingAutoModeActivity;

import common.util.AppUtils;

public final class AutoModeLoadingObserver implements Observer {
    public final SettingAutoModeActivity activity;

    public AutoModeLoadingObserver(SettingAutoModeActivity settingAutoModeActivity) {
        this.activity = settingAutoModeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean loading = (Boolean) obj;
        int companion = SettingAutoModeActivity.Companion;
        // True shows the loading indicator on the auto mode settings screen and false hides it. A
        // null value throws when unboxed.
        if (loading.booleanValue()) {
            AppUtils.showLoading(this.activity, null, false, 3);
        } else {
            AppUtils.hideLoading(this.activity);
        }
    }
}
