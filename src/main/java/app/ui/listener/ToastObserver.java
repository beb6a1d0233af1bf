package app.ui.listener;

import androidx.lifecycle.Observer;

public final class ToastObserver implements Observer {
    public final DeliveryBindFragment2 owner;

    public ToastObserver(DeliveryBindFragment2 deliveryBindFragment2) {
        this.owner = deliveryBindFragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        // Values must be Strings. getContext() is null while the fragment is detached.
        String message = (String) obj;
        e.v.t.q3(owner, owner.getContext(), message, 0, 4);
    }
}
