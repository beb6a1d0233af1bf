package app.ui.listener;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import app.util.AppUtils;

public final class ToastObserverY implements Observer {
    public final DeliveryAccountFragment fragment;

    public ToastObserverY(DeliveryAccountFragment deliveryAccountFragment) {
        this.fragment = deliveryAccountFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Fragment fragment = this.fragment;
        // The emitted value must be a String, passed on as the toast text.
        String message = (String) obj;
        AppUtils.showToast(fragment.getContext(), message);
    }
}
