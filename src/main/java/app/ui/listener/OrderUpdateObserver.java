/*
 * Passes each OrderUpdateEntry posted to the observed LiveData to the DeliveryMethodDialog's
 * onConfirm callback, then closes the dialog.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.entity.OrderUpdateEntry;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OrderUpdateObserver implements Observer {
    public final DeliveryMethodDialog dialog;

    public OrderUpdateObserver(DeliveryMethodDialog deliveryMethodDialog) {
        this.dialog = deliveryMethodDialog;
    }

    @Override
    public final void onChanged(Object obj) {
        DeliveryMethodDialog deliveryMethodDialog = this.dialog;
        OrderUpdateEntry orderUpdateEntry = (OrderUpdateEntry) obj;
        Intrinsics.checkNotNullParameter(deliveryMethodDialog, "this$0");
        Function1 function1 = deliveryMethodDialog.getOnConfirm();
        if (function1 != null) {
            // A null entry fails this check and throws, so neither the callback nor dismiss runs.
            Intrinsics.checkNotNullExpressionValue(orderUpdateEntry, "it");
            // The caller receives the entry before dismiss() runs.
            function1.invoke(orderUpdateEntry);
            deliveryMethodDialog.dismiss();
            return;
        }
        // With no callback set, the Kotlin uninitialized-property exception is thrown and the
        // dialog stays open.
        Intrinsics.throwUninitializedPropertyAccessException("listenter");
        throw null;
    }
}
