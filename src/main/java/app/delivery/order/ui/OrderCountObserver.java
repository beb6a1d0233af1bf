/*
 * Pushes each new OrderCountEntry into the OrderFragment's menu adapter, then calls
 * notifyDataSetChanged so the whole list is rebound with the new counts.
 */
package app.delivery.order.ui;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.entity.OrderCountEntry;

public final class OrderCountObserver implements Observer {
    public final OrderFragment owner;

    public OrderCountObserver(OrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        OrderFragment owner = this.owner;
        OrderCountEntry entry = (OrderCountEntry) obj;
        owner.getMenuAdapter().setOrderCount(entry);
        owner.getMenuAdapter().notifyDataSetChanged();
    }
}
