package app.ui.listener;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

public final class ToastObserverZ implements Observer {
    public final DeliveryChoiceFragment fragment;

    public ToastObserverZ(DeliveryChoiceFragment deliveryChoiceFragment) {
        this.fragment = deliveryChoiceFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Fragment fragment = this.fragment;
        // The value must be a String; it goes to q3 with 0 and 4.
        String message = (String) obj;
        e.v.t.q3(fragment, fragment.getContext(), message, 0, 4);
    }
}
