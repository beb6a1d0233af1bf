package app.ui.listener;

import androidx.lifecycle.Observer;

import app.base.ui.BindPresenter;

public final class LoadingStateObserver2 implements Observer {
    public final ApplyBindFragment owner;

    public LoadingStateObserver2(ApplyBindFragment applyBindFragment) {
        this.owner = applyBindFragment;
    }

    /**
     * The fragment is used through BindPresenter. true shows loading and false calls hideLoading.
     * A null value reaches neither branch.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        BindPresenter bindPresenter = this.owner;
        Boolean bool = (Boolean) obj;
        if (bool.booleanValue()) {
            bindPresenter.showLoading();
        } else {
            bindPresenter.hideLoading();
        }
    }
}
