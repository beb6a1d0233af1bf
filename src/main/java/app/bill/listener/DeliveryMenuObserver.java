/*
 * Observer for OrderDetailActivity that opens a delivery-method dialog under the tag delivery for
 * each emitted DeliveryMenuContent. The dialog is built from the content's menu entry and order.
 */
package app.bill.listener;

import androidx.lifecycle.Observer;

import app.ui.listener.DeliveryMethodDialog;

import com.zenrarel.delivery.entity.DeliveryMenuContent;
import com.zenrarel.delivery.ui.bill.OrderDetailActivity;

/**
 * 物流弹窗lis
 */
public final class DeliveryMenuObserver implements Observer {
    public final OrderDetailActivity activity;

    public DeliveryMenuObserver(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override
    public final void onChanged(Object o) {
        DeliveryMenuContent content = (DeliveryMenuContent) o;
        DeliveryMethodDialog dialog = new DeliveryMethodDialog(content.getDeliveryMenuEntry(), content.getOrderEntry());
        // Confirming the dialog is handled by OrderUpdateObserver, which is given the detail
        // activity, so the choice is applied from this screen.
        dialog.setOnConfirm(new OrderUpdateObserver(activity));
        dialog.show(activity.getSupportFragmentManager(), "delivery");
    }
}
