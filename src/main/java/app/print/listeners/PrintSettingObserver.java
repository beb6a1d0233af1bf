/*
 * Observer that fills the print settings screen from a PrintSettingEntry. It replaces the adapter
 * list with the entry's printers and appends one blank PrintEntry. It also selects the auto-order
 * and auto-print toggle images when the matching flag equals 1.
 */
package app.print.listeners;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.PrintEntry;
import com.zenrarel.delivery.entity.PrintSettingEntry;
import com.zenrarel.delivery.ui.user.print.PrintSettingActivity;

public final class PrintSettingObserver implements Observer {
    public final PrintSettingActivity activity;

    public PrintSettingObserver(PrintSettingActivity printSettingActivity) {
        this.activity = printSettingActivity;
    }

    @Override
    public final void onChanged(Object value) {
        PrintSettingActivity printSettingActivity = this.activity;
        PrintSettingEntry printSettingEntry = (PrintSettingEntry) value;
        printSettingActivity.getAdapter().setList(printSettingEntry.getList());
        // Added after setList, so the blank entry is always the last row; for example, two
        // printers give three rows.
        printSettingActivity.getAdapter().addData(new PrintEntry());
        boolean autoPrint = false;
        ((ImageView) printSettingActivity.findViewById(R.id.img_meituan_auto)).setSelected(printSettingEntry.getAuto_order() == 1);
        ImageView imageView = (ImageView) printSettingActivity.findViewById(R.id.img_auto_print);
        // Any value other than 1, including 0, leaves the auto-print image unselected.
        if (printSettingEntry.getAuto_print() == 1) {
            autoPrint = true;
        }
        imageView.setSelected(autoPrint);
    }
}
