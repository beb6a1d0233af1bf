/*
 * Turns the activity's printer list into dialog entries labelled with name and serial number.
 * Entries whose id appears in the comma-separated printId are pre-checked, and the entries are
 * shown in a SelectItemDialog. When the list is null, the goods index is requested instead.
 */
package app.ui.listener3;

import android.view.View;

import app.ui.listener.SelectItemDialog;

import com.zenrarel.delivery.entity.PrinterEntry;
import com.zenrarel.delivery.entity.SelectEntry;
import com.zenrarel.delivery.ui.user.SettingExceptionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Opens a multi-choice printer dialog built from activity.getPrinters().
 */
public final class PrinterSelectClickListener implements View.OnClickListener {
    public final SettingExceptionActivity activity;

    public PrinterSelectClickListener(SettingExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingExceptionActivity activity = this.activity;
        Iterable iterable = activity.getPrinters();
        if (iterable != null) {
            ArrayList arrayList = new ArrayList();
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                PrinterEntry printerEntry = (PrinterEntry) it.next();
                String print_id = printerEntry.getPrint_id();
                String name = printerEntry.getPrint_name() + " " + printerEntry.getSn();
                // Printers already chosen are shown as selected
                boolean selected = false;
                // printId holds ids joined by commas: "3,7" splits into 3 and 7, so printers 3 and
                // 7 start checked and 5 does not. Matching uses exact string equality, so an id
                // with surrounding spaces would not match.
                String selectedPrintIds = activity.getPrintId();
                if (selectedPrintIds != null) {
                    if (Arrays.asList(selectedPrintIds.split(",")).contains(printerEntry.getPrint_id())) {
                        selected = true;
                    }
                }
                arrayList.add(new SelectEntry(print_id, name, selected));
            }
            SelectItemDialog selectItemDialog = new SelectItemDialog("选择打印机", arrayList, false);
            // Choices from the dialog come back through PrintIdsHandler.
            selectItemDialog.setOnSelected(new PrintIdsHandler(activity));
            selectItemDialog.show(activity.getSupportFragmentManager(), "width");
            return;
        }
        // No printers loaded yet
        activity.getViewModel().loadGoodsIndex();
    }
    
}
