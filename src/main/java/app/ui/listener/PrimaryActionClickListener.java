/*
 * Asks DeliveryBindFragment's view model for shop status, using action 0 and the fragment's
 * account name.
 */
package app.ui.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PrimaryActionClickListener implements View.OnClickListener {
    public final DeliveryBindFragment fragment;

    public PrimaryActionClickListener(DeliveryBindFragment deliveryBindFragment) {
        this.fragment = deliveryBindFragment;
    }

    @Override
    public final void onClick(View view) {
        DeliveryBindFragment deliveryBindFragment = this.fragment;
        Intrinsics.checkNotNullParameter(deliveryBindFragment, "this$0");
        // The third argument is always null here. SecondActionClickListener sends action 1 through
        // the same call.
        deliveryBindFragment.getViewModel().loadShopStatus(0, deliveryBindFragment.getAccountName(), null);
    }
}
