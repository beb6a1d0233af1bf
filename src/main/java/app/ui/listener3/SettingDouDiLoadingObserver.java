/*
 * Follows the settings view model's loading flag, showing the shared loading indicator on the
 * settings screen while it is true and hiding it otherwise.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.SettingDouDiActivity;
import app.util.AppUtils;

public final class SettingDouDiLoadingObserver implements Observer {
    public final SettingDouDiActivity activity;

    public SettingDouDiLoadingObserver(SettingDouDiActivity settingDouDiActivity) {
        this.activity = settingDouDiActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean loading = (Boolean) obj;
        // A null value throws on unboxing.
        if (loading) {
            AppUtils.showLoading(activity);
        } else {
            AppUtils.hideLoading(activity);
        }
    }
}
