/*
 * Observer that maps a Boolean loading flag onto the print list screen. AppUtils shows the loading
 * indicator on true and hides it on false.
 */
package app.print.listeners;

import androidx.lifecycle.Observer;

import app.util.AppUtils;

import com.zenrarel.delivery.ui.user.print.PrintListActivity;

public final class PrintListProgressObserver implements Observer {
    public final PrintListActivity activity;

    public PrintListProgressObserver(PrintListActivity printListActivity) {
        this.activity = printListActivity;
    }

    @Override
    public final void onChanged(Object value) {
        PrintListActivity printListActivity = this.activity;
        Boolean loading = (Boolean) value;
        // The value is unboxed directly, so the observed data must carry TRUE or FALSE and never
        // null.
        if (loading.booleanValue()) {
            AppUtils.showLoading(printListActivity);
        } else {
            AppUtils.hideLoading(printListActivity);
        }
    }
}
