package app.ui.listener;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClearInputClickListener implements View.OnClickListener {
    public final DeliveryTypeFragment fragment;

    public ClearInputClickListener(DeliveryTypeFragment deliveryTypeFragment) {
        this.fragment = deliveryTypeFragment;
    }

    /**
     * Always hands the callback an empty string, whatever was typed, and then calls dismiss().
     */
    @Override
    public final void onClick(View view) {
        DeliveryTypeFragment deliveryTypeFragment = this.fragment;
        int i2 = DeliveryTypeFragment.ZERO;
        Intrinsics.checkNotNullParameter(deliveryTypeFragment, "this$0");
        // If callback was never assigned, this throws before dismiss() runs.
        Function1 function1 = deliveryTypeFragment.getCallback();
        if (function1 != null) {
            function1.invoke("");
            deliveryTypeFragment.dismiss();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listenter");
        throw null;
    }
}
