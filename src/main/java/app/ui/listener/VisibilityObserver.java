/*
 * Turns each observed Boolean into the delivery choice fragment's loading display: showLoading for
 * true and hideLoading for false, called through the BindPresenter type.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.base.ui.BindPresenter;

public final class VisibilityObserver implements Observer {
    public final DeliveryChoiceFragment fragment;

    public VisibilityObserver(DeliveryChoiceFragment deliveryChoiceFragment) {
        this.fragment = deliveryChoiceFragment;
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
