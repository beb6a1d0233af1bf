/*
 * Shows each observed string as a toast on the service screen. A value of any other type fails the
 * String cast.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.ServiceActivity;

import app.util.AppUtils;

public final class ServiceToastObserver implements Observer {

    public final ServiceActivity activity;

    public ServiceToastObserver(ServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        AppUtils.showToast(activity, (String) o);
    }
}
