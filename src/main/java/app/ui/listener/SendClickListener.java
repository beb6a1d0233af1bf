package app.ui.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that asks the dialog's view model to bind.
 */
public final class SendClickListener implements View.OnClickListener {
    public final BindDialog dialog;

    public SendClickListener(BindDialog bindDialog) {
        this.dialog = bindDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BindDialog bindDialog = this.dialog;
        Intrinsics.checkNotNullParameter(bindDialog, "this$0");
        // Without a selection, bind still runs, but with null in place of the selected value.
        if (bindDialog.hasSelection) {
            bindDialog.getViewModel().bind(1, bindDialog.selection);
        } else {
            bindDialog.getViewModel().bind(1, null);
        }
    }
}
