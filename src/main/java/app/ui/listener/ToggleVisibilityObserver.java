/*
 * Observer that maps a Boolean loading flag onto the bind way picker fragment's loading indicator:
 * true shows it and false hides it.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

public final class ToggleVisibilityObserver implements Observer {
    public final BindWayPickerFragment owner;

    public ToggleVisibilityObserver(BindWayPickerFragment bindWayPickerFragment) {
        this.owner = bindWayPickerFragment;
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
