package app.ui.listener;

import android.view.View;

/**
 * Reports the fixed choice "self_delivery" to the fragment's callback and then calls d().
 */
public final class SelfDeliveryClickListener implements View.OnClickListener {
    public final DeliveryChoiceFragment owner;

    public SelfDeliveryClickListener(DeliveryChoiceFragment deliveryChoiceFragment) {
        this.owner = deliveryChoiceFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeliveryChoiceFragment deliveryChoiceFragment = this.owner;
        int zero = DeliveryChoiceFragment.ZERO;
        i.t.c.h_2.e(deliveryChoiceFragment, "this$0");
        i.t.b.l_2 listener = deliveryChoiceFragment.callback;
        // With no callback set, nothing is reported, d() is skipped and the click ends by
        // throwing.
        if (listener != null) {
            listener.invoke("self_delivery");
            deliveryChoiceFragment.d();
            return;
        }
        i.t.c.h_2.l("listenter");
        throw null;
    }
}
