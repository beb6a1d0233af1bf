/*
 * On a click, passes the phone number of the DeliveryAccountFragment's current item to
 * AppUtils.callPhone, together with the fragment's context.
 */
package app.ui.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

public final class CallPhoneClickListener implements View.OnClickListener {
    public final DeliveryAccountFragment dialog;

    public CallPhoneClickListener(DeliveryAccountFragment deliveryAccountFragment) {
        this.dialog = deliveryAccountFragment;
    }

    @Override
    public final void onClick(View view) {
        DeliveryAccountFragment deliveryAccountFragment = this.dialog;
        Intrinsics.checkNotNullParameter(deliveryAccountFragment, "this$0");
        // getItem() is read at click time, so the number comes from the item held at that moment;
        // getContext() is null once the fragment is detached.
        AppUtils.callPhone(deliveryAccountFragment.getContext(), deliveryAccountFragment.getItem().getPhone());
    }
}
