/*
 * Click listener that dials the recipient phone number of the order it was built with. It passes
 * the OrderDetailActivity to AppUtils.callPhone as the context.
 */
package app.bill.listener;

import android.view.View;

import com.zenrarel.delivery.entity.OrderEntry;
import com.zenrarel.delivery.ui.bill.OrderDetailActivity;

import app.util.AppUtils;

public final class CallRecipientClick implements View.OnClickListener {
    public final OrderDetailActivity activity;
    public final OrderEntry orderEntry;

    public CallRecipientClick(OrderDetailActivity orderDetailActivity, OrderEntry orderEntry) {
        this.activity = orderDetailActivity;
        this.orderEntry = orderEntry;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.callPhone(activity, orderEntry.getRecipient_phone());
    }
}
