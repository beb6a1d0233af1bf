/*
 * Confirm-button handler for the option list. It reads the adapter's selection and passes either
 * the chosen string or the typed other-text to the fragment's item-selected callback, then
 * dismisses the fragment.
 */
package app.ui.listener;

import android.view.View;

import app.delivery.adapter.OtherOptionAdapter;

public final class ConfirmSelectionClickListener implements android.view.View.OnClickListener {
    public final OtherOptionAdapter adapter;
    public final OptionListFragment owner;

    public ConfirmSelectionClickListener(OtherOptionAdapter otherOptionAdapter, OptionListFragment optionListFragment) {
        this.adapter = otherOptionAdapter;
        this.owner = optionListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selected = adapter.getSelectedPosition();
        // A position of -1 means nothing is selected; the click then does nothing and the dialog
        // stays open.
        if (selected != -1) {
            String item = (String) adapter.getItem(selected);
            // the last entry stands for the free-text option
            if (adapter.getSelectedPosition() == adapter.getItemCount() - 1) {
                owner.getOnItemSelected().invoke(adapter.getOtherText());
            } else {
                owner.getOnItemSelected().invoke(item);
            }
            // closes the dialog
            owner.dismiss();
        }
    }
}
