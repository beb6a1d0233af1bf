/*
 * Observer that turns each emitted Boolean into showing or hiding the loading indicator on
 * HandleActivity. A null value would throw when it is unboxed in the if.
 */
package app.bill.listener;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.bill.HandleActivity;

import app.util.AppUtils;

public final class LoadingObserver implements Observer {
    public final HandleActivity activity;

    public LoadingObserver(HandleActivity handleActivity) {
        this.activity = handleActivity;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean show = (Boolean) o;
        if (show) {
            AppUtils.showLoading(activity);
        } else {
            AppUtils.hideLoading(activity);
        }
    }
}
