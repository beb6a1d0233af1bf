/*
 * Shows each emitted String as a toast on the charge list activity through AppUtils.showToast; any
 * non-String value throws ClassCastException at the cast.
 */
package app.pay.listeners;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.pay.ChargeListActivity;

import app.util.AppUtils;

public final class ChargeListToastObserver implements Observer {
    public final ChargeListActivity activity;

    public ChargeListToastObserver(ChargeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        ChargeListActivity activity = this.activity;
        String it = (String) value;
        AppUtils.showToast(activity, it);
    }
}
