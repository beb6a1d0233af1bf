/*
 * Shows each message from the settings view model as a toast on the settings activity.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.SettingActivity;
import app.util.AppUtils;

public final class SettingToastObserver implements Observer {
    public final SettingActivity activity;

    public SettingToastObserver(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The observed value must be a String, or the cast throws.
        String message = (String) obj;
        AppUtils.showToast(activity, message);
    }
}
