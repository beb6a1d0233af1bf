/*
 * Shows each string emitted to the bind detail fragment as a toast through AppUtils.showToast; it
 * uses getContext(), which is null once the fragment is detached, and it leaves the fragment open.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import app.util.AppUtils;

public final class ToastMessageObserver3 implements Observer {
    public final DeliveryBindDetailFragment owner;

    public ToastMessageObserver3(DeliveryBindDetailFragment deliveryBindDetailFragment) {
        this.owner = deliveryBindDetailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DeliveryBindDetailFragment deliveryBindDetailFragment = this.owner;
        String str = (String) obj;
        AppUtils.showToast(deliveryBindDetailFragment.getContext(), str);
    }
}
