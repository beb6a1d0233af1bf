/*
 * Opens HandleActivity from OrderDetailActivity and passes the current order in a Bundle. The
 * value of getWmOrderIdView goes under "wm_order_id_view" and the order type under "order_type".
 * HandleActivity has to read these same keys, so renaming either side breaks the hand-off.
 */
package app.bill.listener;

import android.os.Bundle;
import android.view.View;

import app.util.AppUtils;

import com.zenrarel.delivery.ui.bill.HandleActivity;
import com.zenrarel.delivery.ui.bill.OrderDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailHandleClickListener implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public OrderDetailHandleClickListener(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OrderDetailActivity orderDetailActivity = this.activity;
        Intrinsics.checkNotNullParameter(orderDetailActivity, "this$0");
        Bundle bundle = new Bundle();
        bundle.putString("wm_order_id_view", orderDetailActivity.getWmOrderIdView());
        bundle.putString("order_type", orderDetailActivity.getOrderType());
        AppUtils.startActivity(orderDetailActivity, HandleActivity.class, bundle);
    }
}
