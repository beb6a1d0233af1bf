/*
 * Toast observer typed to WayBindFragment, behaving like FragmentToastObserver.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import app.util.AppUtils;

/**
 * Passes each emitted String to AppUtils.showToast with the fragment's context.
 */
public final class ToastMessageObserver2 implements Observer {
    public final WayBindFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        WayBindFragment fragment = this.fragment;
        String message = (String) obj;
        // getContext rather than requireContext is used, so a detached fragment hands a null
        // context to showToast instead of throwing here.
        AppUtils.showToast(fragment.getContext(), message);
    }

    public ToastMessageObserver2(WayBindFragment fragment) {
        this.fragment = fragment;
    }
}
