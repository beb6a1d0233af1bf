package app.ui.listener;

import android.view.View;

import e.n.a.k_2;
import kotlin.jvm.internal.Intrinsics;

public final class HideClickListener implements View.OnClickListener {
    public final DeliveryTypeFragment fragment;

    public HideClickListener(DeliveryTypeFragment deliveryTypeFragment) {
        this.fragment = deliveryTypeFragment;
    }

    /**
     * Closes the fragment through e(false, false) without calling its callback.
     * ClearInputClickListener on the same fragment uses d() instead.
     */
    @Override
    public final void onClick(View view) {
        k_2 baseDialogFragment = this.fragment;
        int i2 = DeliveryTypeFragment.ZERO;
        Intrinsics.checkNotNullParameter(baseDialogFragment, "this$0");
        baseDialogFragment.e(false, false);
    }
}
