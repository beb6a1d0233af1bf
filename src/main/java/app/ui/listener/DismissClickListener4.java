/*
 * Closes the WebDialog on click, with no null check on the dialog and no other effect.
 */
package app.ui.listener;

import android.view.View;

public final class DismissClickListener4 implements View.OnClickListener {
    public final WebDialog dialog;

    public DismissClickListener4(WebDialog webDialog) {
        this.dialog = webDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
