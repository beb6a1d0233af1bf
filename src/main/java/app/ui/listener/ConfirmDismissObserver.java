/*
 * Observer for the delivery bind fragment that ignores the emitted value, runs the fragment's
 * confirm callback and only then dismisses the fragment.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

public final class ConfirmDismissObserver implements Observer {
    public final DeliveryBindFragment2 owner;

    public ConfirmDismissObserver(DeliveryBindFragment2 deliveryBindFragment2) {
        this.owner = deliveryBindFragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        owner.getOnConfirm().invoke();
        // closes the dialog
        owner.dismiss();
    }
}
