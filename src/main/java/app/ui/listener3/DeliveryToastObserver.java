/*
 * Observer that shows each string value it receives as a toast on the delivery screen through
 * AppUtils.showToast, holding no state beyond the activity reference.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.DeliveryWhiteActivity;

import app.util.AppUtils;

public final class DeliveryToastObserver implements Observer {
    public final DeliveryWhiteActivity activity;

    public DeliveryToastObserver(DeliveryWhiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        DeliveryWhiteActivity activity = this.activity;
        String str = (String) obj;
        AppUtils.showToast(activity, str);
    }

}
