/*
 * Click handler that dismisses the logo dialog it was built with, whatever view was clicked.
 */
package app.ui.listener;

import android.view.View;

public final class DismissDialogClickListener implements android.view.View.OnClickListener {
    public final LogoDialog dialog;

    public DismissDialogClickListener(LogoDialog logoDialog) {
        this.dialog = logoDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
