/*
 * Calls loadShopStatus with action 1 on DeliveryBindFragment's view model. isReadOnly and the
 * account name are read at click time, so a change to either one shapes the next click.
 */
package app.ui.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SecondActionClickListener implements View.OnClickListener {
    public final DeliveryBindFragment fragment;

    public SecondActionClickListener(DeliveryBindFragment deliveryBindFragment) {
        this.fragment = deliveryBindFragment;
    }

    @Override
    public final void onClick(View view) {
        DeliveryBindFragment deliveryBindFragment = this.fragment;
        Intrinsics.checkNotNullParameter(deliveryBindFragment, "this$0");
        // Action 1 sends accountName only while isReadOnly and null otherwise. Action 0 in
        // PrimaryActionClickListener always sends accountName.
        if (deliveryBindFragment.isReadOnly()) {
            deliveryBindFragment.getViewModel().loadShopStatus(1, deliveryBindFragment.getAccountName(), null);
        } else {
            // The third argument stays null in both branches, the same as for action 0.
            deliveryBindFragment.getViewModel().loadShopStatus(1, (String) null, null);
        }
    }
}
