package app.ui.listener;

import android.view.View;

import com.zenrarel.delivery.R;

import kotlin.jvm.internal.Intrinsics;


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
        View findViewById = bindWayPickerFragment.getView() == null ? null : bindWayPickerFragment.getView().findViewById(R.id.img_way1);
        Intrinsics.checkNotNullExpressionValue(findViewById, "img_way1");
        // A visible way-one mark (0 is View.VISIBLE) picks the detail fragment. Any other state
        // opens the bind fragment, which posts BindUpdateEvent when it finishes.
        if (findViewById.getVisibility() == 0) {
            DeliveryBindDetailFragment deliveryBindDetailFragment = new DeliveryBindDetailFragment(bindWayPickerFragment.getBindEntry(), bindWayPickerFragment.getAccount(), bindWayPickerFragment.getPhone(), bindWayPickerFragment.getBound());
            Intrinsics.checkNotNullParameter(BindUpdateNotifier.INSTANCE, "e");
            deliveryBindDetailFragment.show(bindWayPickerFragment.requireActivity().getSupportFragmentManager(), "fnzb");
        } else {
            DeliveryBindFragment deliveryBindFragment = new DeliveryBindFragment(bindWayPickerFragment.getBindEntry(), bindWayPickerFragment.getAccount(), bindWayPickerFragment.getPhone(), bindWayPickerFragment.getBound());
            BindUpdateEventPoster callback = BindUpdateEventPoster.INSTANCE;
            Intrinsics.checkNotNullParameter(callback, "e");
            deliveryBindFragment.setOnFinish(callback);
            deliveryBindFragment.show(bindWayPickerFragment.requireActivity().getSupportFragmentManager(), "Fn");
        }
        // Both flows are shown through the activity's fragment manager, and dismiss() runs only after
        // the new one is shown.
        bindWayPickerFragment.dismiss();
    }
}
