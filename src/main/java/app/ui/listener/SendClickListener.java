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
        // Unless isChecked, bind still runs, but with null in place of the shop id.
        if (bindDialog.isChecked()) {
            bindDialog.getViewModel().loadShopOption(1, bindDialog.getAccountName());
        } else {
            bindDialog.getViewModel().loadShopOption(1, null);
        }
    }
}
