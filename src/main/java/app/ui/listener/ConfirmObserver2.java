/*
 * When the observed LiveData changes, runs the DeliveryUnbindFragment's finish callback and then
 * dismisses the fragment; the Boolean value itself is not inspected.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmObserver2 implements Observer {
    public final DeliveryUnbindFragment fragment;

    public ConfirmObserver2(DeliveryUnbindFragment deliveryUnbindFragment) {
        this.fragment = deliveryUnbindFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DeliveryUnbindFragment deliveryUnbindFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(deliveryUnbindFragment, "this$0");
        Function0<Unit> function0 = deliveryUnbindFragment.getOnFinish();
        if (function0 != null) {
            // The callback runs before dismiss().
            function0.invoke();
            deliveryUnbindFragment.dismiss();
            return;
        }
        // With no callback set, the Kotlin runtime's uninitialized-property exception is thrown
        // and the fragment stays open, so the callback must be set before this observer can fire.
        Intrinsics.throwUninitializedPropertyAccessException("listenter");
        throw null;
    }
}
