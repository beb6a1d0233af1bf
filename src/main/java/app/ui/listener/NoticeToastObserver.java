/*
 * Toast observer typed to DeliveryTypeFragment, behaving like FragmentToastObserver.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import app.util.AppUtils;

/**
 * Passes each emitted String to AppUtils.showToast with the fragment's context.
 */
public final class NoticeToastObserver implements Observer {
    public final DeliveryTypeFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        DeliveryTypeFragment fragment = this.fragment;
        String message = (String) obj;
        // getContext returns null once the fragment is detached, and that null is passed straight
        // to showToast.
        AppUtils.showToast(fragment.getContext(), message);
    }

    public NoticeToastObserver(DeliveryTypeFragment fragment) {
        this.fragment = fragment;
    }
}
