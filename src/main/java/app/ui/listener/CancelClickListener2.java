/*
 * Click handler that only dismisses the bind step dialog it was built with; the clicked view is
 * not read.
 */
package app.ui.listener;

import android.view.View;

public final class CancelClickListener2 implements View.OnClickListener {
    public final BindStepDialog dialog;

    public CancelClickListener2(BindStepDialog bindStepDialog) {
        this.dialog = bindStepDialog;
    }

    @Override
    public final void onClick(View view) {
        BindStepDialog dialog = this.dialog;
        dialog.dismiss();
    }
}
