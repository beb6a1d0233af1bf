/*
 * Click handler that calls downloadTemplate(false) on the edit printer activity's view model, the
 * counterpart of EditPrintEnableClick, which passes true.
 */
package app.print.listeners;

import android.view.View;

import com.zenrarel.delivery.ui.user.print.EditPrintActivity;

public final class EditPrintDisableClick implements View.OnClickListener {
    public final EditPrintActivity activity;

    public EditPrintDisableClick(EditPrintActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View v) {
        EditPrintActivity activity = this.activity;
        activity.getViewModel().downloadTemplate(false);
    }
}
