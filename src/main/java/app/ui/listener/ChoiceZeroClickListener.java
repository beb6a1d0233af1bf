/*
 * On click, calls updateOpenMtpt on the DeliveryUnbindFragment's view model with 0 and the
 * fragment's account name, read at click time. ChoiceOneClickListener sends 1 in the same
 * position.
 */
package app.ui.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ChoiceZeroClickListener implements View.OnClickListener {
    public final DeliveryUnbindFragment fragment;

    public ChoiceZeroClickListener(DeliveryUnbindFragment deliveryUnbindFragment) {
        this.fragment = deliveryUnbindFragment;
    }

    @Override
    public final void onClick(View view) {
        DeliveryUnbindFragment deliveryUnbindFragment = this.fragment;
        Intrinsics.checkNotNullParameter(deliveryUnbindFragment, "this$0");
        deliveryUnbindFragment.getViewModel().updateOpenMtpt(0, deliveryUnbindFragment.getAccountName());
    }
}
