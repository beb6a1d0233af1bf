package app.ui.listener;

import android.view.View;

public final class CancelClickListener3 implements View.OnClickListener {
    public final DeliveryUnbindFragment owner;

    public CancelClickListener3(DeliveryUnbindFragment deliveryUnbindFragment) {
        this.owner = deliveryUnbindFragment;
    }

    /**
     * Ignores the clicked view. The only effect is dismiss() on the unbind fragment.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeliveryUnbindFragment deliveryUnbindFragment = this.owner;
        deliveryUnbindFragment.dismiss();
    }
}
