package app.ui.listener;

import android.view.View;

import com.zenrarel.delivery.R$id;

import kotlin.jvm.internal.Intrinsics;

import unnamed.BindCallbacks;

/**
 * Opens the detail flow or the bind flow, depending on which way is marked on the picker.
 */
public final class PaymentWayClickListener implements View.OnClickListener {
    public final BindWayPickerFragment fragment;

    public PaymentWayClickListener(BindWayPickerFragment bindWayPickerFragment) {
        this.fragment = bindWayPickerFragment;
    }

    @Override
    public final void onClick(View view) {
        BindWayPickerFragment bindWayPickerFragment = this.fragment;
        Intrinsics.checkNotNullParameter(bindWayPickerFragment, "this$0");
        View findViewById = bindWayPickerFragment.getView() == null ? null : bindWayPickerFragment.getView().findViewById(R$id.img_way1);
        Intrinsics.checkNotNullExpressionValue(findViewById, "img_way1");
        // A visible way-one mark (0 is View.VISIBLE) picks the detail fragment. Any other state
        // opens the bind fragment with FOR_BIND.
        if (findViewById.getVisibility() == 0) {
            DeliveryBindDetailFragment deliveryBindDetailFragment = new DeliveryBindDetailFragment(bindWayPickerFragment.bindEntry, bindWayPickerFragment.account, bindWayPickerFragment.phone, bindWayPickerFragment.bound);
            Intrinsics.checkNotNullParameter(BindCallbacks.FOR_DETAIL, "e");
            deliveryBindDetailFragment.show(bindWayPickerFragment.requireActivity().getSupportFragmentManager(), "fnzb");
        } else {
            DeliveryBindFragment deliveryBindFragment = new DeliveryBindFragment(bindWayPickerFragment.bindEntry, bindWayPickerFragment.account, bindWayPickerFragment.phone, bindWayPickerFragment.bound);
            BindCallbacks callback = BindCallbacks.FOR_BIND;
            Intrinsics.checkNotNullParameter(callback, "e");
            deliveryBindFragment.listener = callback;
            deliveryBindFragment.show(bindWayPickerFragment.requireActivity().getSupportFragmentManager(), "Fn");
        }
        // Both flows are shown through the activity's fragment manager, and d() runs only after
        // the new one is shown.
        bindWayPickerFragment.d();
    }
}
