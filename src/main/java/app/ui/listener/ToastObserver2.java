/*
 * Toast observer typed to BindStepDialog. Unlike SuccessToastObserver, it shows the emitted text
 * itself.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import app.util.AppUtils;

/**
 * Passes each emitted String to AppUtils.showToast with the dialog's context.
 */
public final class ToastObserver2 implements Observer {
    public final BindStepDialog dialog;

    @Override
    public final void onChanged(Object obj) {
        BindStepDialog dialog = this.dialog;
        String message = (String) obj;
        // getContext returns null when the dialog is detached, and that null goes on to showToast.
        AppUtils.showToast(dialog.getContext(), message);
    }

    public ToastObserver2(BindStepDialog dialog) {
        this.dialog = dialog;
    }
}
