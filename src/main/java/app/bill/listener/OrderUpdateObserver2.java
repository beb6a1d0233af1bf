/*
 * Applies the server result of an order update to the order list. If the returned order has
 * is_remove set to 1, the matching row is removed and an order count event is posted. Otherwise,
 * the returned order replaces the row with the same view id. Either way, the result message is
 * shown as a toast.
 */
package app.bill.listener;

import org.greenrobot.eventbus.EventBus;
import app.util.AppUtils;
import android.content.Context;

import androidx.lifecycle.Observer;

import com.zenrarel.common.entity.HttpResult;
import com.zenrarel.delivery.entity.OrderEntry;
import com.zenrarel.delivery.entity.OrderUpdateEntry;
import com.zenrarel.delivery.event.OrderCountEvent;

import kotlin.jvm.internal.Intrinsics;

public final class OrderUpdateObserver2 implements Observer {
    public final OrderListFragment owner;

    public OrderUpdateObserver2(OrderListFragment orderListFragment) {
        this.owner = orderListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        OrderListFragment fragment = this.owner;
        OrderUpdateEntry entry = (OrderUpdateEntry) obj;
        HttpResult result = entry.getResult();
        // A removed order leaves the list, otherwise the updated order replaces the old one
        if (((OrderEntry) result.data).is_remove() == 1) {
            // Size is read once; the break right after removeAt keeps the loop from reading
            // indices that have shifted.
            int size = fragment.getAdapter().getData().size();
            for (int i = 0; i < size; i++) {
                // Rows are matched on the view id of the item that was sent for update, using a
                // null-safe comparison; only the first match is removed.
                if (Intrinsics.areEqual(entry.getItem().getWm_order_id_view(),
                        ((OrderEntry) fragment.getAdapter().getData().get(i)).getWm_order_id_view())) {
                    fragment.getAdapter().removeAt(i);
                    break;
                }
            }
            // Posted whether or not any row matched.
            EventBus.getDefault().post(new OrderCountEvent());
        } else {
            OrderEntry updated = (OrderEntry) entry.getResult().data;
            int size = fragment.getAdapter().getData().size();
            for (int i = 0; i < size; i++) {
                if (Intrinsics.areEqual(updated.getWm_order_id_view(),
                        ((OrderEntry) fragment.getAdapter().getData().get(i)).getWm_order_id_view())) {
                    // Only the first row with the same view id is replaced; if none matches, the
                    // list stays unchanged.
                    fragment.getAdapter().setData(i, updated);
                    break;
                }
            }
        }
        Context context = fragment.getContext();
        AppUtils.showToast(context, entry.getResult().message);
    }
}
