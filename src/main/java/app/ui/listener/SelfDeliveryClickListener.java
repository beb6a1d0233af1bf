package app.ui.listener;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Reports the fixed choice "self_delivery" to the fragment's callback and then calls dismiss().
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
        Function1 listener = deliveryChoiceFragment.getCallback();
        // With no callback set, nothing is reported, dismiss() is skipped and the click ends by
        // throwing.
        if (listener != null) {
            listener.invoke("self_delivery");
            deliveryChoiceFragment.dismiss();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listenter");
        throw null;
    }
}
