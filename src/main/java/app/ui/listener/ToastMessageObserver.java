/*
 * Observer for the bind way picker fragment that casts each emitted value to a string and shows it
 * as a toast in the fragment's current context.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import app.util.AppUtils;

public final class ToastMessageObserver implements Observer {
    public final BindWayPickerFragment owner;

    public ToastMessageObserver(BindWayPickerFragment bindWayPickerFragment) {
        this.owner = bindWayPickerFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String message = (String) obj;
        AppUtils.showToast(owner.getContext(), message);
    }
}
