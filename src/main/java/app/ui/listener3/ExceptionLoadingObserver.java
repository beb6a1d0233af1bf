/*
 * Shows the loading indicator on the exception settings screen while the observed Boolean is true
 * and hides it when false. A null value throws on unboxing.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.SettingExceptionActivity;

import app.util.AppUtils;

public final class ExceptionLoadingObserver implements Observer {

    public final SettingExceptionActivity activity;

    public ExceptionLoadingObserver(SettingExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        if (((Boolean) o)) {
            AppUtils.showLoading(activity);
        } else {
            AppUtils.hideLoading(activity);
        }
    }
}
