/*
 * Mirrors a Boolean loading flag onto the charge list screen: true shows the shared AppUtils
 * loading indicator and false hides it.
 */
package app.pay.listeners;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.pay.ChargeListActivity;

import app.util.AppUtils;

public final class ChargeListLoadingObserver implements Observer {
    public final ChargeListActivity activity;

    public ChargeListLoadingObserver(ChargeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        ChargeListActivity activity = this.activity;
        // A null value would throw when unboxed, so the source must emit true or false.
        Boolean it = (Boolean) value;
        if (it.booleanValue()) {
            AppUtils.showLoading(activity);
        } else {
            AppUtils.hideLoading(activity);
        }
    }
}
