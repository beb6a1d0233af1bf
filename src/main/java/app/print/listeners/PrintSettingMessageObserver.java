/*
 * LiveData observer that shows each emitted value as a toast on the print settings activity. The
 * value is cast to String, so other types throw ClassCastException.
 */
package app.print.listeners;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.print.PrintSettingActivity;

import app.util.AppUtils;

public final class PrintSettingMessageObserver implements Observer {
    public final PrintSettingActivity activity;

    public PrintSettingMessageObserver(PrintSettingActivity printSettingActivity) {
        this.activity = printSettingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PrintSettingActivity activity = this.activity;
        String message = (String) obj;
        AppUtils.showToast(activity, message);
    }
}
