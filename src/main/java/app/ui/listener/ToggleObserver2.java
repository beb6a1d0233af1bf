/*
 * Mirrors a Boolean loading flag onto the bind detail fragment: true calls showLoading and false
 * calls hideLoading, both through the BindPresenter type the fragment is assigned to.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.base.ui.BindPresenter;

public final class ToggleObserver2 implements Observer {
    public final DeliveryBindDetailFragment fragment;

    public ToggleObserver2(DeliveryBindDetailFragment deliveryBindDetailFragment) {
        this.fragment = deliveryBindDetailFragment;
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
