/*
 * Observer that maps a Boolean loading flag onto the bind dialog's loading indicator: true shows
 * it and false hides it.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

public final class ToggleStateObserver implements Observer {
    public final BindDialog owner;

    public ToggleStateObserver(BindDialog bindDialog) {
        this.owner = bindDialog;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean loading = (Boolean) obj;
        if (loading) {
            owner.showLoading();
        } else {
            owner.hideLoading();
        }
    }
}
