/*
 * Confirm handler for DeliveryWayFragment that branches on which delivery way is marked, judged by
 * the visibility of img_way1. While the first way is marked, it asks the view model for order
 * text. Otherwise it opens a DeliveryAccountFragment built from the same data and closes this
 * fragment. WayOneSelectedListener and WayTwoSelectedListener set that visibility before this
 * runs.
 */
package app.ui.listener;

import android.view.View;

import com.zenrarel.delivery.R;

import androidx.fragment.app.DialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmWayClickListener implements View.OnClickListener {
    public final DeliveryWayFragment fragment;

    public ConfirmWayClickListener(DeliveryWayFragment deliveryWayFragment) {
        this.fragment = deliveryWayFragment;
    }

    @Override
    public final void onClick(View view) {
        DeliveryWayFragment deliveryWayFragment = this.fragment;
        Intrinsics.checkNotNullParameter(deliveryWayFragment, "this$0");
        View view2 = deliveryWayFragment.getView();
        View findViewById = view2 == null ? null : view2.findViewById(R.id.img_way1);
        Intrinsics.checkNotNullExpressionValue(findViewById, "img_way1");
        // 0 is View.VISIBLE. A GONE or INVISIBLE img_way1 takes the account branch.
        if (findViewById.getVisibility() == 0) {
            // isBound is read at click time. When the fragment is bound, name and remark are sent;
            // when it is not, both are replaced by null.
            if (deliveryWayFragment.isBound()) {
                deliveryWayFragment.getViewModel().loadOrderText(deliveryWayFragment.getName(), deliveryWayFragment.getRemark());
            } else {
                deliveryWayFragment.getViewModel().loadOrderText((String) null, (String) null);
            }
        } else {
            // Otherwise the account fragment is shown under the tag "sf" with the same four
            // fields, and dismiss() runs afterwards.
            DialogFragment baseDialogFragment = new DeliveryAccountFragment(deliveryWayFragment.getItem(), deliveryWayFragment.getName(), deliveryWayFragment.getRemark(), deliveryWayFragment.isBound());
            Intrinsics.checkNotNullParameter(UnitAction.INSTANCE, "e");
            baseDialogFragment.show(deliveryWayFragment.requireActivity().getSupportFragmentManager(), "sf");
            deliveryWayFragment.dismiss();
        }
    }
}
