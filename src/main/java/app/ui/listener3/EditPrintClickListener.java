/*
 * On click, opens the print editing screen with the same extras that started the scan home screen.
 * It then closes the scan home screen, so that screen is replaced rather than kept below it.
 */
package app.ui.listener3;

import android.view.View;

import app.util.AppUtils;

import com.zenrarel.delivery.ui.user.ScanHomeActivity;
import com.zenrarel.delivery.ui.user.print.EditPrintActivity;

public final class EditPrintClickListener implements View.OnClickListener {
    public final ScanHomeActivity activity;

    public EditPrintClickListener(ScanHomeActivity scanHomeActivity) {
        this.activity = scanHomeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ScanHomeActivity activity = this.activity;
        AppUtils.startActivity(activity, EditPrintActivity.class, activity.getIntent().getExtras());
        // Finishing after the start means back from the edit screen does not return here.
        activity.finish();
    }
}
