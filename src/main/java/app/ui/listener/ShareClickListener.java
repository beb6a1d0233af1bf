package app.ui.listener;

import android.view.View;

public final class ShareClickListener implements android.view.View.OnClickListener {
    public final DeliveryMethodDialog owner;

    public ShareClickListener(DeliveryMethodDialog deliveryMethodDialog) {
        this.owner = deliveryMethodDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Always passes 2 for this click, along with the dialog's order.
        owner.getViewModel().loadTipsMenu(owner.getOrderEntry(), 2);
    }
}
