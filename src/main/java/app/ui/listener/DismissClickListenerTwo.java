/*
 * Closes the ConfirmDialog on click without running any confirm action; the dialog is held as its
 * Dialog supertype, so only dismiss is reached.
 */
package app.ui.listener;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListenerTwo implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public DismissClickListenerTwo(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }
}
