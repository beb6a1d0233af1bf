/*
 * On click, reloads the order shown in OrderDetailActivity by calling its loadOrderDetail. The
 * clicked view is ignored, and the held activity is checked for null first.
 */
package app.bill.listener;

import android.view.View;

import com.zenrarel.delivery.ui.bill.OrderDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailRefreshClickListener implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public OrderDetailRefreshClickListener(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OrderDetailActivity orderDetailActivity = this.activity;
        Intrinsics.checkNotNullParameter(orderDetailActivity, "this$0");
        orderDetailActivity.loadOrderDetail();
    }
}
