/*
 * Switches the delivery account fragment's loading indicator for each observed Boolean value,
 * calling showLoading when it is true and hideLoading when it is false, through BindPresenter.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.base.ui.BindPresenter;

public final class ToggleObserverZ implements Observer {
    public final DeliveryAccountFragment fragment;

    public ToggleObserverZ(DeliveryAccountFragment deliveryAccountFragment) {
        this.fragment = deliveryAccountFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BindPresenter presenter = fragment;
        Boolean loading = (Boolean) obj;
        if (loading) {
            presenter.showLoading();
        } else {
            presenter.hideLoading();
        }
    }
}
