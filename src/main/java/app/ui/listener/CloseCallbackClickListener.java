/*
 * Click handler that closes the tips picker dialog without calling its other-value callback, so no
 * tip value is reported for this click.
 */
package app.ui.listener;

import android.view.View;

public final class CloseCallbackClickListener implements android.view.View.OnClickListener {
    public final TipsPickerDialog owner;

    public CloseCallbackClickListener(TipsPickerDialog tipsPickerDialog) {
        this.owner = tipsPickerDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // closes the dialog
        owner.dismiss();
    }
}
