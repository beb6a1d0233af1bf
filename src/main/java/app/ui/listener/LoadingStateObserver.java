/*
 * Mirrors each emitted Boolean onto DeliveryWayFragment's loading indicator: true calls
 * showLoading and false calls hideLoading, with no comparison against the previous state.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

public final class LoadingStateObserver implements Observer {
    public final DeliveryWayFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        DeliveryWayFragment fragment = this.fragment;
        Boolean loading = (Boolean) obj;
        if (loading) {
            fragment.showLoading();
        } else {
            fragment.hideLoading();
        }
    }

    public LoadingStateObserver(DeliveryWayFragment fragment) {
        this.fragment = fragment;
    }
}
