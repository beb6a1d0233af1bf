/*
 * Stores each delivered shop menu list on the OrderFragment and immediately shows the shop picker.
 * This is the same picker RetryOrRefreshClickListener opens when a list is already cached.
 */
package app.delivery.order.ui;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ShopMenuListObserver implements Observer {
    public final OrderFragment owner;

    public ShopMenuListObserver(OrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        OrderFragment owner = this.owner;
        owner.setShopList((List) obj);
        owner.showShopPicker();
    }
}
