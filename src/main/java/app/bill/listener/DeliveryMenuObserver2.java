/*
 * Opens a delivery method dialog for the order list fragment whenever delivery menu content
 * arrives. The dialog is built from the content's menu entry and order entry and shown under the
 * fragment's child fragment manager with tag "delivery".
 */
package app.bill.listener;

import androidx.lifecycle.Observer;

import app.ui.listener.DeliveryMethodDialog;

import com.zenrarel.delivery.entity.DeliveryMenuContent;

public final class DeliveryMenuObserver2 implements Observer {
    public final OrderListFragment owner;

    public DeliveryMenuObserver2(OrderListFragment orderListFragment) {
        this.owner = orderListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        OrderListFragment fragment = this.owner;
        DeliveryMenuContent content = (DeliveryMenuContent) obj;
        DeliveryMethodDialog dialog = new DeliveryMethodDialog(content.getDeliveryMenuEntry(), content.getOrderEntry());
        // Both handlers are attached before show, so they are in place when the dialog appears.
        dialog.setOnConfirm(new OrderUpdateAction(fragment));
        DeliveryMenuAction callback = new DeliveryMenuAction(fragment, content);
        dialog.setOnDismissCallback(callback);
        dialog.show(fragment.getChildFragmentManager(), "delivery");
    }
}
