/*
 * Passes each DeliveryMenuContent emitted by the observed LiveData to
 * OrderListFragment.updateDeliveryMenu. A null emission fails the not-null check, so
 * updateDeliveryMenu never gets null from this path.
 */
package app.bill.listener;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.entity.DeliveryMenuContent;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailSummaryObserver implements Observer {
    public final OrderListFragment fragment;

    public OrderDetailSummaryObserver(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        OrderListFragment orderListFragment = this.fragment;
        DeliveryMenuContent deliveryMenuContent = (DeliveryMenuContent) obj;
        Intrinsics.checkNotNullParameter(orderListFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(deliveryMenuContent, "it");
        orderListFragment.updateDeliveryMenu(deliveryMenuContent);
    }
}
