/*
 * Shows each emitted String message as a toast on PayActivity through AppUtils.showToast; a
 * non-String value throws at the cast.
 */
package app.pay.listeners;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.pay.PayActivity;

import app.util.AppUtils;

public final class PayToastObserver implements Observer {
    public final PayActivity activity;

    public PayToastObserver(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        PayActivity activity = this.activity;
        String it = (String) value;
        AppUtils.showToast(activity, it);
    }
}
