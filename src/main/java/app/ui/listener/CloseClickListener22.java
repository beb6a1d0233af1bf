/*
 * Closes the delivery account fragment on any click by calling its dismiss(); the clicked view is
 * not examined and nothing else changes.
 */
package app.ui.listener;

import android.view.View;

public final class CloseClickListener22 implements View.OnClickListener {
    public final DeliveryAccountFragment owner;

    public CloseClickListener22(DeliveryAccountFragment deliveryAccountFragment) {
        this.owner = deliveryAccountFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeliveryAccountFragment deliveryAccountFragment = this.owner;
        deliveryAccountFragment.dismiss();
    }
}
