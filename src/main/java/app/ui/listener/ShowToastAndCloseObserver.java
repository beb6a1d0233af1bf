/*
 * Observer for the bind dialog that treats each emitted value as a message string and shows it as
 * a toast, using the dialog's required context. It then dismisses the dialog.
 */
package app.ui.listener;

import android.content.Context;

import androidx.lifecycle.Observer;
import app.util.AppUtils;

public final class ShowToastAndCloseObserver implements Observer {
    public final BindDialog owner;

    public ShowToastAndCloseObserver(BindDialog bindDialog) {
        this.owner = bindDialog;
    }

    @Override
    public final void onChanged(Object obj) {
        String message = (String) obj;
        Context context = owner.requireContext();
        AppUtils.showToast(context, message);
        // closes the dialog
        owner.dismiss();
    }
}
