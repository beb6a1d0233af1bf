/*
 * Observer that opens the receipt-width picker when a PrintTempEntry arrives. It first marks as
 * selected every width option whose name occurs in the current tv_print_width text. It then shows
 * a SelectItemDialog over that list with the fragment tag "width", and PrintRefreshLambda handles
 * the result.
 */
package app.print.listeners;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui.listener.SelectItemDialog;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.PrintTempEntry;
import com.zenrarel.delivery.entity.SelectEntry;
import com.zenrarel.delivery.ui.user.print.EditPrintActivity;

import java.util.Iterator;

import kotlin.text.StringsKt;

public final class PrintWidthObserver implements Observer {
    public final EditPrintActivity activity;

    public PrintWidthObserver(EditPrintActivity editPrintActivity) {
        this.activity = editPrintActivity;
    }

    @Override
    public final void onChanged(Object value) {
        EditPrintActivity editPrintActivity = this.activity;
        PrintTempEntry printTempEntry = (PrintTempEntry) value;
        Iterator<SelectEntry> it = printTempEntry.getPrintWidthList().iterator();
        while (it.hasNext()) {
            SelectEntry next = it.next();
            CharSequence text = ((TextView) editPrintActivity.findViewById(R.id.tv_print_width)).getText();
            // Matching is a case-sensitive substring test, so more than one option can be marked.
            // For example, the text "80mm" marks both "80" and "80mm". Options that do not match
            // keep whatever select flag they already had.
            if (StringsKt.contains(text, next.getName(), false)) {
                next.setSelect(true);
            }
        }
        SelectItemDialog selectItemDialog = new SelectItemDialog("小票宽度", printTempEntry.getPrintWidthList(), true);
        selectItemDialog.setOnSelected(new PrintRefreshLambda(editPrintActivity));
        selectItemDialog.show(editPrintActivity.getSupportFragmentManager(), "width");
    }
}
