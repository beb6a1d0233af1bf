package app.ui.listener;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class HideClickListener implements View.OnClickListener {
    public final DeliveryTypeFragment fragment;

    public HideClickListener(DeliveryTypeFragment deliveryTypeFragment) {
        this.fragment = deliveryTypeFragment;
    }

    /**
     * Closes the fragment through dismiss() without calling its callback.
     * ClearInputClickListener on the same fragment dismisses it too.
     */
    @Override
    public final void onClick(View view) {
        DialogFragment baseDialogFragment = this.fragment;
        int i2 = DeliveryTypeFragment.ZERO;
        Intrinsics.checkNotNullParameter(baseDialogFragment, "this$0");
        baseDialogFragment.dismiss();
    }
}
