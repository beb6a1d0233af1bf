/*
 * Closes the version dialog on any click via dismiss(); unlike the cancel listener it does not
 * check the update flag or finish the activity.
 */
package app.ui.listener;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final VersionDialog owner;

    public DialogDismissClickListener(VersionDialog versionDialog) {
        this.owner = versionDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VersionDialog versionDialog = this.owner;
        versionDialog.dismiss();
    }
}
