package app.ui.listener;

import androidx.lifecycle.Observer;

/**
 * Passes each emitted String to e.v.t.q3 with the dialog, its context, 0 and 4.
 */
public final class ToastObserver2 implements Observer {
    public final BindStepDialog dialog;

    @Override
    public final void onChanged(Object obj) {
        BindStepDialog dialog = this.dialog;
        String message = (String) obj;
        e.v.t.q3(dialog, dialog.getContext(), message, 0, 4);
    }

    public ToastObserver2(BindStepDialog dialog) {
        this.dialog = dialog;
    }
}
