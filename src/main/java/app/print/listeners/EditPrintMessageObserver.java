/*
 * LiveData observer that shows each emitted value as a toast on the edit printer activity. The
 * value is cast to String, so other types throw ClassCastException.
 */
package app.print.listeners;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.print.EditPrintActivity;

import app.util.AppUtils;

public final class EditPrintMessageObserver implements Observer {
    public final EditPrintActivity activity;

    public EditPrintMessageObserver(EditPrintActivity editPrintActivity) {
        this.activity = editPrintActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        EditPrintActivity activity = this.activity;
        String message = (String) obj;
        AppUtils.showToast(activity, message);
    }
}
