package app.ui.listener;

import android.view.View;

public final class HideClickListener2 implements View.OnClickListener {
    public final ChargeTipsDialog owner;

    public HideClickListener2(ChargeTipsDialog chargeTipsDialog) {
        this.owner = chargeTipsDialog;
    }

    /**
     * Ignores the clicked view and only calls dismiss() on the charge-tips dialog.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChargeTipsDialog chargeTipsDialog = this.owner;
        chargeTipsDialog.dismiss();
    }
}
