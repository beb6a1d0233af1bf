/*
 * Treats any value emitted for DeliveryBindFragment as a finish signal: it runs the fragment's
 * onFinish callback and then closes the fragment. The emitted value itself plays no part in what
 * happens.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmObserver implements Observer {
    public final DeliveryBindFragment fragment;

    public ConfirmObserver(DeliveryBindFragment deliveryBindFragment) {
        this.fragment = deliveryBindFragment;
    }

    /**
     * The emitted Boolean is never read. Every change, true or false, runs onFinish and then
     * dismiss().
     */
    @Override
    public final void onChanged(Object obj) {
        DeliveryBindFragment deliveryBindFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(deliveryBindFragment, "this$0");
        // When onFinish is null, an UninitializedPropertyAccessException is thrown, so neither the
        // callback nor dismiss() runs. For that reason onFinish has to be assigned before the
        // observed value first changes.
        Function0<Unit> function0 = deliveryBindFragment.getOnFinish();
        if (function0 != null) {
            function0.invoke();
            deliveryBindFragment.dismiss();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listenter");
        throw null;
    }
}
