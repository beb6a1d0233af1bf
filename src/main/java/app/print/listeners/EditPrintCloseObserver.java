/*
 * LiveData observer that finishes the edit printer activity whenever a value is emitted. The value
 * itself is ignored, so only the fact of a change matters.
 */
package app.print.listeners;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.print.EditPrintActivity;

public final class EditPrintCloseObserver implements Observer {
    public final EditPrintActivity activity;

    public EditPrintCloseObserver(EditPrintActivity editPrintActivity) {
        this.activity = editPrintActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Activity activity = this.activity;
        activity.finish();
    }
}
