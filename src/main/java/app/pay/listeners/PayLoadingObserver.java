/*
 * Reflects the pay screen's Boolean loading flag: true shows the AppUtils loading indicator and
 * false hides it. PaySubmitClick sets this flag to true before it sends its request.
 */
package app.pay.listeners;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.pay.PayActivity;

import app.util.AppUtils;

public final class PayLoadingObserver implements Observer {
    public final PayActivity activity;

    public PayLoadingObserver(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        PayActivity activity = this.activity;
        // A null value would throw when unboxed.
        Boolean it = (Boolean) value;
        if (it.booleanValue()) {
            AppUtils.showLoading(activity);
        } else {
            AppUtils.hideLoading(activity);
        }
    }
}
