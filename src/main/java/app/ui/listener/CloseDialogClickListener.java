/*
 * Click handler that closes the option list fragment without calling its item-selected callback,
 * so the current selection is not reported.
 */
package app.ui.listener;

import android.view.View;

public final class CloseDialogClickListener implements android.view.View.OnClickListener {
    public final OptionListFragment owner;

    public CloseDialogClickListener(OptionListFragment optionListFragment) {
        this.owner = optionListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // closes the dialog
        owner.dismiss();
    }
}
