/*
 * Shows each message emitted by the exception settings view model as a toast on that activity.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.SettingExceptionActivity;
import app.util.AppUtils;

public final class SettingExceptionToastObserver implements Observer {
    public final SettingExceptionActivity activity;

    public SettingExceptionToastObserver(SettingExceptionActivity settingExceptionActivity) {
        this.activity = settingExceptionActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // A non-String value makes this cast throw.
        String message = (String) obj;
        AppUtils.showToast(activity, message);
    }
}
