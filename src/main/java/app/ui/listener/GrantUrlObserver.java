/*
 * When the observed value changes, opens the nav entry's grant_url through AppUtils.openUrl with
 * the dialog's context, then dismisses the platform bind dialog; the emitted value is ignored.
 */
package app.ui.listener;

import android.content.Context;

import androidx.lifecycle.Observer;
import app.util.AppUtils;

public final class GrantUrlObserver implements Observer {
    public final PlatformBindDialog dialog;

    public GrantUrlObserver(PlatformBindDialog platformBindDialog) {
        this.dialog = platformBindDialog;
    }

    @Override
    public final void onChanged(Object obj) {
        PlatformBindDialog dialog = this.dialog;
        Context context = dialog.requireContext();
        AppUtils.openUrl(context, dialog.getNavEntry().getGrant_url());
        dialog.dismiss();
    }
}
