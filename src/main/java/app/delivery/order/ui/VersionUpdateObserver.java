/*
 * Shows the app update dialog when the observed version info carries a download URL. It fills the
 * dialog with the release notes and locks the dialog when the update is forced.
 */
package app.delivery.order.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.listener.VersionDialog;

import com.zenrarel.delivery.entity.VersionEntity;

public final class VersionUpdateObserver implements Observer {
    public final MineFragment host;

    public VersionUpdateObserver(MineFragment host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object obj) {
        VersionEntity entity = (VersionEntity) obj;
        String url = entity.getUrl();
        // A null or empty URL means there is no update to offer, so no dialog is built.
        if (url != null && url.length() != 0) {
            VersionDialog dialog = new VersionDialog(host.requireActivity());
            dialog.version = entity;
            if (entity.getRelease_notes() != null) {
                StringBuffer buffer = new StringBuffer();
                // Each note is followed by its own newline, so ["Fix A", "Fix B"] becomes "Fix
                // A\nFix B\n".
                for (String note : entity.getRelease_notes()) {
                    buffer.append(note);
                    buffer.append("\n");
                }
                dialog.messageView.setText(buffer.toString());
            }
            // forced update: the dialog cannot be dismissed
            if (entity.getUpdate() == 1) {
                dialog.setCancelable(false);
                // INVISIBLE rather than GONE keeps the cancel button's space in the layout.
                dialog.cancelView.setVisibility(View.INVISIBLE);
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }
}
