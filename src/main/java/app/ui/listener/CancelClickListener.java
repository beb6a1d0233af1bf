/*
 * Cancel button of TwoButtonDialog: the dialog is dismissed first, and only then does the optional
 * ActionCallback get onCancel. With no callback set, the click just dismisses.
 */
package app.ui.listener;

import android.view.View;

import app.delivery.callback.ActionCallback;

public final class CancelClickListener implements View.OnClickListener {
    public final TwoButtonDialog dialog;

    @Override
    public final void onClick(View view) {
        TwoButtonDialog dialog = this.dialog;
        dialog.dismiss();
        ActionCallback callback = dialog.getDialogListener();
        if (callback != null) {
            callback.onCancel();
        }
    }

    public CancelClickListener(TwoButtonDialog dialog) {
        this.dialog = dialog;
    }
}
