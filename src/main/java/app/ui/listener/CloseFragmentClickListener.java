package app.ui.listener;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class CloseFragmentClickListener implements View.OnClickListener {
    public final PlatformBindDialog fragment;

    public CloseFragmentClickListener(PlatformBindDialog platformBindDialog) {
        this.fragment = platformBindDialog;
    }

    /**
     * Closes the platform bind dialog via dismiss(). No view model call or callback is
     * involved.
     */
    @Override
    public final void onClick(View view) {
        DialogFragment baseDialogFragment = this.fragment;
        Intrinsics.checkNotNullParameter(baseDialogFragment, "this$0");
        baseDialogFragment.dismiss();
    }
}
