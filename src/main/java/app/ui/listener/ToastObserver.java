/*
 * Observer for the delivery bind fragment that casts each emitted value to a string and shows it
 * as a toast, without dismissing the fragment.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import app.util.AppUtils;

public final class ToastObserver implements Observer {
    public final DeliveryBindFragment2 owner;

    public ToastObserver(DeliveryBindFragment2 deliveryBindFragment2) {
        this.owner = deliveryBindFragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        String message = (String) obj;
        AppUtils.showToast(owner.getContext(), message);
    }
}
