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
        // Action 1 sends accountName only while isBound and null otherwise. Action 0 in
        // PrimaryActionClickListener always sends accountName.
        if (deliveryBindFragment.isBound) {
            deliveryBindFragment.getViewModel().performAction(1, deliveryBindFragment.getAccountName());
        } else {
            deliveryBindFragment.getViewModel().performAction(1, (String) null);
        }
    }
}
