/*
 * Shows or hides the loading indicator over the host fragment each time the observed LiveData
 * emits a Boolean.
 */
package app.delivery.order.ui;

import androidx.lifecycle.Observer;

import app.util.AppUtils;

public final class LoadingStateObserver implements Observer {
    public final MineFragment host;

    public LoadingStateObserver(MineFragment host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean loading = (Boolean) obj;
        // A true value shows the indicator and false hides it.
        if (loading) {
            AppUtils.showLoading(host);
        } else {
            AppUtils.hideLoading(host);
        }
    }
}
