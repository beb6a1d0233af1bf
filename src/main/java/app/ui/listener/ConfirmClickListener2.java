package app.ui.listener;

import android.view.View;

public final class ConfirmClickListener2 implements View.OnClickListener {
    public final BindStepDialog dialog;

    public ConfirmClickListener2(BindStepDialog bindStepDialog) {
        this.dialog = bindStepDialog;
    }

    @Override
    public final void onClick(View view) {
        BindStepDialog dialog = this.dialog;
        // Always submits 0 and two empty strings; only the shop id and shop type come from the dialog.
        dialog.getViewModel().verifyMobile(0, dialog.getAccountName(), "", "", dialog.getPhone());
    }
}
