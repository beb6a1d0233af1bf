/*
 * On click, asks the DeliveryUnbindFragment's view model to run updateOpenMtpt with 1 and the
 * fragment's account name.
 */
package app.ui.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ChoiceOneClickListener implements View.OnClickListener {
    public final DeliveryUnbindFragment fragment;

    public ChoiceOneClickListener(DeliveryUnbindFragment deliveryUnbindFragment) {
        this.fragment = deliveryUnbindFragment;
    }

    @Override
    public final void onClick(View view) {
        DeliveryUnbindFragment deliveryUnbindFragment = this.fragment;
        Intrinsics.checkNotNullParameter(deliveryUnbindFragment, "this$0");
        // ChoiceZeroClickListener makes the same call with 0; only the first argument differs.
        deliveryUnbindFragment.getViewModel().updateOpenMtpt(1, deliveryUnbindFragment.getAccountName());
    }
}
