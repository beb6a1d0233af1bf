/*
 * Observer that replaces the print list adapter's contents with each list it receives, so the rows
 * shown follow the observed data.
 */
package app.print.listeners;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.print.PrintListActivity;

import java.util.List;

public final class PrintListObserver implements Observer {
    public final PrintListActivity activity;

    public PrintListObserver(PrintListActivity printListActivity) {
        this.activity = printListActivity;
    }

    @Override
    public final void onChanged(Object value) {
        PrintListActivity printListActivity = this.activity;
        List list = (List) value;
        printListActivity.getAdapter().setList(list);
    }
}
