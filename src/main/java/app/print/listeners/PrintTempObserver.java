/*
 * LiveData observer that receives the template list and marks as selected each template whose name
 * appears in the tv_print_temp text. It then opens a SelectItemDialog over that list, with a
 * PrintListLambda bound to the activity handling the selection.
 */
package app.print.listeners;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui.listener.SelectItemDialog;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.PrintTempEntry;
import com.zenrarel.delivery.entity.SelectEntry;
import com.zenrarel.delivery.ui.user.print.EditPrintActivity;

import kotlin.text.StringsKt;

public final class PrintTempObserver implements Observer {
    public final EditPrintActivity activity;

    public PrintTempObserver(EditPrintActivity editPrintActivity) {
        this.activity = editPrintActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        EditPrintActivity activity = this.activity;
        PrintTempEntry entry = (PrintTempEntry) obj;
        // Preselect the templates already shown in the text view
        for (SelectEntry temp : entry.getPrintTempList()) {
            CharSequence text = ((TextView) activity.findViewById(R.id.tv_print_temp)).getText();
            // This is a case-sensitive substring test with ignoreCase false. With text
            // "Small,Large", the templates named Large and Small are selected, and so would one
            // named Sma. Entries that do not match keep whatever flag they already had.
            if (StringsKt.contains(text, temp.getName(), false)) {
                temp.setSelect(true);
            }
        }
        SelectItemDialog dialog = new SelectItemDialog("\u6253\u5370\u6a21\u677f", entry.getPrintTempList(), false);
        dialog.setOnSelected(new PrintListLambda(activity));
        // The dialog is added to the activity's fragment manager under the tag width.
        dialog.show(activity.getSupportFragmentManager(), "width");
    }
}
