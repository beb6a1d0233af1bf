/*
 * Submits the bind detail through the view model's updateFnzbFlag with the flag 1; the account
 * name is sent only when the fragment is read-only, and null goes in its place otherwise.
 */
package app.ui.listener;

import android.view.View;

public final class SubmitClickListener2 implements View.OnClickListener {
    public final DeliveryBindDetailFragment owner;

    public SubmitClickListener2(DeliveryBindDetailFragment deliveryBindDetailFragment) {
        this.owner = deliveryBindDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeliveryBindDetailFragment deliveryBindDetailFragment = this.owner;
        if (deliveryBindDetailFragment.isReadOnly()) {
            deliveryBindDetailFragment.getViewModel().updateFnzbFlag(1, deliveryBindDetailFragment.getAccountName());
        } else {
            deliveryBindDetailFragment.getViewModel().updateFnzbFlag(1, null);
        }
    }
}
