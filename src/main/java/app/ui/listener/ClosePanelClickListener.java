/*
 * Click handler holding the charge tip dialog that closes it on any click; it ignores the clicked
 * view and changes no other state.
 */
package app.ui.listener;

import android.view.View;

public final class ClosePanelClickListener implements android.view.View.OnClickListener {
    public final ChargeTipDialog owner;

    public ClosePanelClickListener(ChargeTipDialog chargeTipDialog) {
        this.owner = chargeTipDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // closes the dialog
        owner.dismiss();
    }
}
