/*
 * Runs the same delivery-method dialog flow as DeliveryMenuObserver, but for HandleActivity. Each
 * DeliveryMenuContent opens a new dialog under the tag delivery.
 */
package app.bill.listener;

import androidx.lifecycle.Observer;

import app.ui.listener.DeliveryMethodDialog;

import com.zenrarel.delivery.entity.DeliveryMenuContent;
import com.zenrarel.delivery.ui.bill.HandleActivity;

public final class HandleDeliveryMenuObserver implements Observer {
    public final HandleActivity activity;

    public HandleDeliveryMenuObserver(HandleActivity handleActivity) {
        this.activity = handleActivity;
    }

    @Override
    public final void onChanged(Object o) {
        DeliveryMenuContent content = (DeliveryMenuContent) o;
        DeliveryMethodDialog dialog = new DeliveryMethodDialog(content.getDeliveryMenuEntry(), content.getOrderEntry());
        // The confirm callback here is OrderSentHandler, built with the handle activity, in place
        // of the detail screen's OrderUpdateObserver.
        dialog.setOnConfirm(new OrderSentHandler(activity));
        dialog.show(activity.getSupportFragmentManager(), "delivery");
    }
}
