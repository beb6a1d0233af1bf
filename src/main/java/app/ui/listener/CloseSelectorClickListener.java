/*
 * Click handler that closes the select item dialog without calling its selected callback, so
 * ticked entries are not submitted.
 */
package app.ui.listener;

import android.view.View;

public final class CloseSelectorClickListener implements android.view.View.OnClickListener {
    public final SelectItemDialog owner;

    public CloseSelectorClickListener(SelectItemDialog selectItemDialog) {
        this.owner = selectItemDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // closes the dialog
        owner.dismiss();
    }
}
