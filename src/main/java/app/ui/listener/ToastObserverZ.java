/*
 * Shows each string emitted by the observed value as a toast in the delivery choice fragment's
 * context; the fragment is used only to get that context.
 */
package app.ui.listener;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import app.util.AppUtils;

public final class ToastObserverZ implements Observer {
    public final DeliveryChoiceFragment fragment;

    public ToastObserverZ(DeliveryChoiceFragment deliveryChoiceFragment) {
        this.fragment = deliveryChoiceFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Fragment fragment = this.fragment;
        // The value must be a String; it goes to AppUtils.showToast.
        String message = (String) obj;
        AppUtils.showToast(fragment.getContext(), message);
    }
}
