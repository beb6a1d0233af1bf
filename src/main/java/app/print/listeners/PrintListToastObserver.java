/*
 * Observer that shows each String it receives as a toast on the print list screen through
 * AppUtils, giving the observed data a path to the user.
 */
package app.print.listeners;

import androidx.lifecycle.Observer;

import app.util.AppUtils;

import com.zenrarel.delivery.ui.user.print.PrintListActivity;

public final class PrintListToastObserver implements Observer {
    public final PrintListActivity activity;

    public PrintListToastObserver(PrintListActivity printListActivity) {
        this.activity = printListActivity;
    }

    @Override
    public final void onChanged(Object value) {
        PrintListActivity printListActivity = this.activity;
        String message = (String) value;
        AppUtils.showToast(printListActivity, message);
    }
}
