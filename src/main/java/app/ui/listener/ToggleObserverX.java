/*
 * Keeps the platform bind dialog's loading display in step with an observed Boolean: true calls
 * showLoading and false calls hideLoading, through the dialog's BindPresenter type.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.base.ui.BindPresenter;

public final class ToggleObserverX implements Observer {
    public final PlatformBindDialog dialog;

    public ToggleObserverX(PlatformBindDialog platformBindDialog) {
        this.dialog = platformBindDialog;
    }

    @Override
    public final void onChanged(Object obj) {
        BindPresenter presenter = dialog;
        Boolean loading = (Boolean) obj;
        if (loading) {
            presenter.showLoading();
        } else {
            presenter.hideLoading();
        }
    }
}
