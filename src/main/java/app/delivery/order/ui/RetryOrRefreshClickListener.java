/*
 * On click, reuses the OrderFragment's cached shop menus if any are present and shows the shop
 * picker; otherwise it asks the order view model to fetch them. When a list reaches
 * ShopMenuListObserver, it is stored and the picker is shown.
 */
package app.delivery.order.ui;

import android.view.View;

import java.util.Collection;

public final class RetryOrRefreshClickListener implements View.OnClickListener {
    public final OrderFragment owner;

    public RetryOrRefreshClickListener(OrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        OrderFragment owner = this.owner;
        Collection shopMenus = owner.getShopList();
        // Null and empty are treated alike: both trigger a reload.
        if (shopMenus != null && !shopMenus.isEmpty()) {
            owner.showShopPicker();
        } else {
            // Nothing loaded yet, so ask for the shop menus again
            owner.getOrderViewModel().loadShopMenus();
        }
    }
}
