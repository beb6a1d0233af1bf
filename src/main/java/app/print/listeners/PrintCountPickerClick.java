/*
 * Click handler that opens a ValueListFragment offering print counts with values 1 through 6. The
 * confirmed choice is routed to a PrintNumLambda bound to the edit printer activity.
 */
package app.print.listeners;

import android.view.View;

import app.ui.listener.ValueListFragment;

import com.zenrarel.delivery.entity.ValueEntry;
import com.zenrarel.delivery.ui.user.print.EditPrintActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PrintCountPickerClick implements View.OnClickListener {
    public final EditPrintActivity activity;

    public PrintCountPickerClick(EditPrintActivity editPrintActivity) {
        this.activity = editPrintActivity;
    }

    @Override
    public final void onClick(View view) {
        EditPrintActivity activity = this.activity;
        // Each ValueEntry pairs a display label with a value string, so picking the third entry
        // yields the value "3". The list is fixed and not read from the server.
        List list = CollectionsKt.listOf(new ValueEntry[]{new ValueEntry("1\u8054", "1"), new ValueEntry("2\u8054", "2"),
                new ValueEntry("3\u8054", "3"), new ValueEntry("4\u8054", "4"), new ValueEntry("5\u8054", "5"),
                new ValueEntry("6\u8054", "6")});
        ValueListFragment dialog = new ValueListFragment("\u6253\u5370\u6570\u91cf", list);
        PrintNumLambda listener = new PrintNumLambda(activity);
        dialog.setOnConfirm(listener);
        // The dialog is added to the activity's fragment manager under the tag print.
        dialog.show(activity.getSupportFragmentManager(), "print");
    }
}
