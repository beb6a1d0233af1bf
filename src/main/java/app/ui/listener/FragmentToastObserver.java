package app.ui.listener;

import androidx.lifecycle.Observer;

/**
 * Passes each emitted String to e.v.t.q3 with the fragment, its context, 0 and 4.
 */
public final class FragmentToastObserver implements Observer {
    public final DeliveryWayFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        DeliveryWayFragment fragment = this.fragment;
        String message = (String) obj;
        e.v.t.q3(fragment, fragment.getContext(), message, 0, 4);
    }

    public FragmentToastObserver(DeliveryWayFragment fragment) {
        this.fragment = fragment;
    }
}
