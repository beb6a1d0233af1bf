package app.ui.listener;

import android.content.Context;

import androidx.lifecycle.Observer;

/**
 * Each message goes to e.v.t.Q2, and then e(false, false) runs on the fragment.
 */
public final class ToastDismissObserver implements Observer {
    public final DeliveryBindFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        DeliveryBindFragment fragment = this.fragment;
        String message = (String) obj;
        // requireContext throws IllegalStateException when the fragment is not attached.
        Context context = fragment.requireContext();
        e.v.t.Q2(context, message);
        fragment.e(false, false);
    }

    public ToastDismissObserver(DeliveryBindFragment fragment) {
        this.fragment = fragment;
    }
}
