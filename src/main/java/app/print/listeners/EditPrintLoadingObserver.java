/*
 * LiveData observer that shows the loading indicator on the edit printer activity when it receives
 * true and hides it when it receives false.
 */
package app.print.listeners;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.print.EditPrintActivity;

import app.util.AppUtils;

public final class EditPrintLoadingObserver implements Observer {
    public final EditPrintActivity activity;

    public EditPrintLoadingObserver(EditPrintActivity editPrintActivity) {
        this.activity = editPrintActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        EditPrintActivity activity = this.activity;
        Boolean loading = (Boolean) obj;
        // Unboxing assumes a non-null Boolean, so a null value throws NullPointerException.
        if (loading) {
            AppUtils.showLoading(activity);
        } else {
            AppUtils.hideLoading(activity);
        }
    }
}
