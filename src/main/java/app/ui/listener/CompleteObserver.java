/*
 * Closes DeliveryWayFragment in response to an emitted String message.
 */
package app.ui.listener;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import app.util.AppUtils;

/**
 * Passes the message to AppUtils.showToast, invokes the fragment's listener, and only then calls dismiss().
 */
public final class CompleteObserver implements Observer {
    public final DeliveryWayFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        DeliveryWayFragment fragment = this.fragment;
        String message = (String) obj;
        // requireActivity is taken before anything else, so a value that arrives while the
        // fragment is detached throws before the toast or the listener run.
        FragmentActivity activity = fragment.requireActivity();
        AppUtils.showToast(activity, message);
        fragment.getOnDone().invoke();
        fragment.dismiss();
    }

    public CompleteObserver(DeliveryWayFragment fragment) {
        this.fragment = fragment;
    }
}
