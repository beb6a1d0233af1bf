/*
 * Observer for the bind dialog that ignores the emitted value, runs the dialog's unbind callback
 * first and then dismisses the dialog.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

public final class NotifyListenerObserver implements Observer {
    public final BindDialog owner;

    public NotifyListenerObserver(BindDialog bindDialog) {
        this.owner = bindDialog;
    }

    @Override
    public final void onChanged(Object obj) {
        owner.getOnUnbind().invoke();
        // closes the dialog
        owner.dismiss();
    }
}
