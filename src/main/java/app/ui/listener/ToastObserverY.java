package app.ui.listener;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

public final class ToastObserverY implements Observer {
    public final DeliveryAccountFragment fragment;

    public ToastObserverY(DeliveryAccountFragment deliveryAccountFragment) {
        this.fragment = deliveryAccountFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Fragment fragment = this.fragment;
        // The emitted value must be a String, passed on with the fixed 0 and 4.
        String message = (String) obj;
        e.v.t.q3(fragment, fragment.getContext(), message, 0, 4);
    }
}
