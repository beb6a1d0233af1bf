/*
 * Drives the order action dialog's loading indicator from an observed Boolean, calling showLoading
 * on true and hideLoading on false through its BindPresenter type.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.base.ui.BindPresenter;

public final class ToggleObserverW implements Observer {
    public final OrderActionDialog dialog;

    public ToggleObserverW(OrderActionDialog orderActionDialog) {
        this.dialog = orderActionDialog;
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
