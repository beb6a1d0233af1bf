/*
 * When an OrderUpdateEntry arrives, reloads the order detail and then shows the message from the
 * entry's HttpResult as a toast.
 */
package app.bill.listener;

import androidx.lifecycle.Observer;

import app.util.AppUtils;

import com.zenrarel.common.entity.HttpResult;
import com.zenrarel.delivery.entity.OrderUpdateEntry;
import com.zenrarel.delivery.ui.bill.OrderDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailUpdateObserver implements Observer {
    public final OrderDetailActivity activity;

    public OrderDetailUpdateObserver(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        OrderDetailActivity orderDetailActivity = this.activity;
        OrderUpdateEntry orderUpdateEntry = (OrderUpdateEntry) obj;
        Intrinsics.checkNotNullParameter(orderDetailActivity, "this$0");
        // The reload is called before the result is checked. So even when the result is null and
        // the check throws, the detail has already been asked to refresh.
        orderDetailActivity.loadOrderDetail();
        HttpResult result = orderUpdateEntry.getResult();
        Intrinsics.checkNotNull(result);
        AppUtils.showToast(orderDetailActivity, result.message);
    }
}
