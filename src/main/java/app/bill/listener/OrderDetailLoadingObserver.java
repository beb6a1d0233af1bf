/*
 * Observer that turns each emitted Boolean into showing or hiding the loading indicator on
 * OrderDetailActivity. It is the detail-screen counterpart of LoadingObserver.
 */
package app.bill.listener;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.bill.OrderDetailActivity;

import app.util.AppUtils;

public final class OrderDetailLoadingObserver implements Observer {
    public final OrderDetailActivity activity;

    public OrderDetailLoadingObserver(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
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
