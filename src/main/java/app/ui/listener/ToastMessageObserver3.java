package app.ui.listener;

import androidx.lifecycle.Observer;

public final class ToastMessageObserver3 implements Observer {
    public final DeliveryBindDetailFragment owner;

    public ToastMessageObserver3(DeliveryBindDetailFragment deliveryBindDetailFragment) {
        this.owner = deliveryBindDetailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DeliveryBindDetailFragment deliveryBindDetailFragment = this.owner;
        String str = (String) obj;
        i.t.c.h_2.e(deliveryBindDetailFragment, "this$0");
        // This uses getContext() rather than requireContext(), so a detached fragment passes null
        // here instead of throwing.
        e.v.t.q3(deliveryBindDetailFragment, deliveryBindDetailFragment.getContext(), str, 0, 4);
    }
}
