package app.ui.listener;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

/**
 * Passes the message to e.v.t.Q2, invokes the fragment's listener, and only then calls d().
 */
public final class CompleteObserver implements Observer {
    public final DeliveryWayFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        DeliveryWayFragment fragment = this.fragment;
        String message = (String) obj;
        // requireActivity throws IllegalStateException when the fragment is not attached.
        FragmentActivity activity = fragment.requireActivity();
        e.v.t.Q2(activity, message);
        fragment.listener.invoke();
        fragment.d();
    }

    public CompleteObserver(DeliveryWayFragment fragment) {
        this.fragment = fragment;
    }
}
