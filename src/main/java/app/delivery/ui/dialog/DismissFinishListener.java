/*
 * Keeps the activity it was built with and calls finish on it whenever the dialog this listener is
 * set on is dismissed, however that happens.
 */
package app.delivery.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Dismiss listener: finishes the activity that showed the dialog.
 */
public final class DismissFinishListener implements DialogInterface.OnDismissListener {
    public final Activity activity;

    public DismissFinishListener(Activity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        this.activity.finish();
    }
}
