/*
 * Turns every message the settings view model emits into a toast shown on the settings activity.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.SettingDouDiActivity;
import app.util.AppUtils;

public final class SettingDouDiToastObserver implements Observer {
    public final SettingDouDiActivity activity;

    public SettingDouDiToastObserver(SettingDouDiActivity settingDouDiActivity) {
        this.activity = settingDouDiActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast expects a String; any other type throws ClassCastException.
        String message = (String) obj;
        AppUtils.showToast(activity, message);
    }
}
