package app.ui.listener;

import android.view.View;

public final class CloseClickListener4 implements View.OnClickListener {
    public final OrderActionDialog owner;

    public CloseClickListener4(OrderActionDialog orderActionDialog) {
        this.owner = orderActionDialog;
    }

    /**
     * The clicked view is ignored. Every click only calls dismiss() on the dialog.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OrderActionDialog orderActionDialog = this.owner;
        orderActionDialog.dismiss();
    }
}
