/*
 * Submit handler for the select item dialog. It copies each select entry whose select flag is set
 * into a new list, in adapter order, passes that list to the dialog's selected callback and
 * dismisses the dialog. An empty list is still delivered when nothing is selected.
 */
package app.ui.listener;

import android.view.View;

import app.delivery.adapter.SelectAdapter;

import com.zenrarel.delivery.entity.SelectEntry;

import java.util.ArrayList;

public final class SubmitSelectionClickListener implements android.view.View.OnClickListener {
    public final SelectAdapter adapter;
    public final SelectItemDialog owner;

    public SubmitSelectionClickListener(SelectItemDialog selectItemDialog, SelectAdapter selectAdapter) {
        this.owner = selectItemDialog;
        this.adapter = selectAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ArrayList<SelectEntry> selected = new ArrayList<>();
        for (Object item : adapter.getData()) {
            if (((SelectEntry) item).isSelect()) {
                selected.add((SelectEntry) item);
            }
        }
        owner.getOnSelected().invoke(selected);
        // closes the dialog
        owner.dismiss();
    }
}
