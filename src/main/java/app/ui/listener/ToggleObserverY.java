/*
 * Shows or hides the account bind fragment's loading state for each observed Boolean, treating the
 * fragment as a BindPresenter: showLoading for true, hideLoading for false.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.base.ui.BindPresenter;

public final class ToggleObserverY implements Observer {
    public final AccountBindFragment fragment;

    public ToggleObserverY(AccountBindFragment accountBindFragment) {
        this.fragment = accountBindFragment;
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
