package app.ui.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener4 implements View.OnClickListener {
    public final ApplyBindFragment fragment;

    public CancelClickListener4(ApplyBindFragment applyBindFragment) {
        this.fragment = applyBindFragment;
    }

    @Override
    public final void onClick(View view) {
        ApplyBindFragment applyBindFragment = this.fragment;
        Intrinsics.checkNotNullParameter(applyBindFragment, "this$0");
        // Cancel only calls dismiss(); nothing in the bind form is read or submitted.
        applyBindFragment.dismiss();
    }
}
