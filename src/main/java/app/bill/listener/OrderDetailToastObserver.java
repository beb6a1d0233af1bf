/*
 * Shows each string emitted by the observed data as a toast on the order detail activity; each
 * value is cast to String.
 */
package app.bill.listener;

import app.util.AppUtils;
import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.bill.OrderDetailActivity;

public final class OrderDetailToastObserver implements Observer {
    public final OrderDetailActivity activity;

    public OrderDetailToastObserver(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        AppUtils.showToast(this.activity, (String) obj);
    }
}
