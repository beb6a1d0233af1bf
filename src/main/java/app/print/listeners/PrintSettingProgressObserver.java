/*
 * Observer that maps a Boolean loading flag onto the print settings screen. AppUtils shows the
 * loading indicator on true and hides it on false.
 */
package app.print.listeners;

import androidx.lifecycle.Observer;

import app.util.AppUtils;

import com.zenrarel.delivery.ui.user.print.PrintSettingActivity;

public final class PrintSettingProgressObserver implements Observer {
    public final PrintSettingActivity activity;

    public PrintSettingProgressObserver(PrintSettingActivity printSettingActivity) {
        this.activity = printSettingActivity;
    }

    @Override
    public final void onChanged(Object value) {
        PrintSettingActivity printSettingActivity = this.activity;
        Boolean loading = (Boolean) value;
        // The value is unboxed directly, so a null value cannot be handled here.
        if (loading.booleanValue()) {
            AppUtils.showLoading(printSettingActivity);
        } else {
            AppUtils.hideLoading(printSettingActivity);
        }
    }
}
