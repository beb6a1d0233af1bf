/*
 * Closes the InputDialog it holds and ignores the clicked view.
 */
package app.ui.listener;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener2 implements View.OnClickListener {
    public final InputDialog fragment;

    public CloseClickListener2(InputDialog inputDialog) {
        this.fragment = inputDialog;
    }

    /**
     * Closes the input dialog via dismiss() without reading et_input or calling
     * onInputConfirmed.
     */
    @Override
    public final void onClick(View view) {
        // Only dismiss() is needed, so the dialog is handled as a plain DialogFragment.
        // SubmitInputClickListener is the handler that reads the text before it closes the same
        // dialog.
        DialogFragment baseDialogFragment = this.fragment;
        Intrinsics.checkNotNullParameter(baseDialogFragment, "this$0");
        baseDialogFragment.dismiss();
    }
}
