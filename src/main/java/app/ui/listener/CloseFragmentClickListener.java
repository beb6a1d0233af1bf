package app.ui.listener;

import android.view.View;

import e.n.a.k_2;
import kotlin.jvm.internal.Intrinsics;

public final class CloseFragmentClickListener implements View.OnClickListener {
    public final PlatformBindDialog fragment;

    public CloseFragmentClickListener(PlatformBindDialog platformBindDialog) {
        this.fragment = platformBindDialog;
    }

    /**
     * Closes the platform bind dialog via e(false, false). No view model call or callback is
     * involved.
     */
    @Override
    public final void onClick(View view) {
        k_2 baseDialogFragment = this.fragment;
        Intrinsics.checkNotNullParameter(baseDialogFragment, "this$0");
        baseDialogFragment.e(false, false);
    }
}
