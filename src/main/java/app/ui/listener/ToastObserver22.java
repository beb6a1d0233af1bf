/*
 * Toast observer typed to DeliveryBindFragment. It only shows the text, while ToastDismissObserver
 * handles the URL case for the same fragment.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import app.util.AppUtils;

/**
 * Passes each emitted String to AppUtils.showToast with the fragment's context.
 */
public final class ToastObserver22 implements Observer {
    public final DeliveryBindFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        DeliveryBindFragment fragment = this.fragment;
        String message = (String) obj;
        // A detached fragment yields a null from getContext here, and it is passed on to showToast
        // unchanged.
        AppUtils.showToast(fragment.getContext(), message);
    }

    public ToastObserver22(DeliveryBindFragment fragment) {
        this.fragment = fragment;
    }
}
