/*
 * Opens the version's download address with an ACTION_VIEW intent started from the dialog's
 * activity, then closes the dialog; when update equals 1 the activity is also finished after the
 * intent is launched.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

public final class UpdateClickListener implements View.OnClickListener {
    public final VersionDialog owner;

    public UpdateClickListener(VersionDialog versionDialog) {
        this.owner = versionDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VersionDialog versionDialog = this.owner;
        Objects.requireNonNull(versionDialog);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // If no activity can handle the intent, startActivity throws ActivityNotFoundException and
        // the lines after it do not run.
        intent.setData(Uri.parse(versionDialog.version.getUrl()));
        versionDialog.activity.startActivity(intent);
        versionDialog.dismiss();
        if (versionDialog.version.getUpdate() == 1) {
            versionDialog.activity.finish();
        }
    }
}
