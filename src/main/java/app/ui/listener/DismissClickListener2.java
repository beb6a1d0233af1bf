package app.ui.listener;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener2 implements View.OnClickListener {
    public final WayBindFragment fragment;

    public DismissClickListener2(WayBindFragment wayBindFragment) {
        this.fragment = wayBindFragment;
    }

    /**
     * Calls dismiss() directly on the fragment. No callback or view model is involved.
     */
    @Override
    public final void onClick(View view) {
        DialogFragment baseDialogFragment = this.fragment;
        Intrinsics.checkNotNullParameter(baseDialogFragment, "this$0");
        baseDialogFragment.dismiss();
    }
}
