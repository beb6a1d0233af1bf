/*
 * Click handler holding the value list fragment that closes it on any click; it ignores the
 * clicked view and changes no other state.
 */
package app.ui.listener;

import android.view.View;

public final class CloseSheetClickListener implements android.view.View.OnClickListener {
    public final ValueListFragment2 owner;

    public CloseSheetClickListener(ValueListFragment2 valueListFragment2) {
        this.owner = valueListFragment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // closes the dialog
        owner.dismiss();
    }
}
