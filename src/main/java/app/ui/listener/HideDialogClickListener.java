package app.ui.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class HideDialogClickListener implements View.OnClickListener {
    public final ChargeTipsDialog dialog;

    public HideDialogClickListener(ChargeTipsDialog chargeTipsDialog) {
        this.dialog = chargeTipsDialog;
    }

    @Override
    public final void onClick(View view) {
        ChargeTipsDialog chargeTipsDialog = this.dialog;
        Intrinsics.checkNotNullParameter(chargeTipsDialog, "this$0");
        // Any click on the bound view ends in dismiss(); the view argument is ignored.
        chargeTipsDialog.dismiss();
    }
}
