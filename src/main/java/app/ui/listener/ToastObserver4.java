package app.ui.listener;

import androidx.lifecycle.Observer;

public final class ToastObserver4 implements Observer {
    public final DeliveryMethodDialog owner;

    public ToastObserver4(DeliveryMethodDialog deliveryMethodDialog) {
        this.owner = deliveryMethodDialog;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DeliveryMethodDialog deliveryMethodDialog = this.owner;
        String str = (String) obj;
        i.t.c.h_2.e(deliveryMethodDialog, "this$0");
        // Uses getContext(), so a detached dialog passes a null context where requireContext()
        // would throw.
        e.v.t.q3(deliveryMethodDialog, deliveryMethodDialog.getContext(), str, 0, 4);
    }
}
