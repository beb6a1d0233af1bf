/*
 * Click handler that calls downloadTemplate(true) on the edit printer activity's view model, the
 * counterpart of EditPrintDisableClick, which passes false.
 */
package app.print.listeners;

import android.view.View;

import com.zenrarel.delivery.ui.user.print.EditPrintActivity;

public final class EditPrintEnableClick implements View.OnClickListener {
    public final EditPrintActivity activity;

    public EditPrintEnableClick(EditPrintActivity editPrintActivity) {
        this.activity = editPrintActivity;
    }

    @Override
    public final void onClick(View view) {
        EditPrintActivity activity = this.activity;
        activity.getViewModel().downloadTemplate(true);
    }
}
