/*
 * Closes the version dialog, and when the version's update field equals 1 it also finishes the
 * host activity, so that screen closes together with the dialog.
 */
package app.ui.listener;

import android.view.View;

public final class UpdateCancelClickListener implements View.OnClickListener {
    public final VersionDialog owner;

    public UpdateCancelClickListener(VersionDialog versionDialog) {
        this.owner = versionDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VersionDialog versionDialog = this.owner;
        versionDialog.dismiss();
        if (versionDialog.version.getUpdate() == 1) {
            versionDialog.activity.finish();
        }
    }
}
