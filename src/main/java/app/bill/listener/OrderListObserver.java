/*
 * Applies each loaded batch of orders to an OrderListFragment's adapter and keeps the fragment's
 * delivery-menu cache in step. Cached menus are first restored onto incoming orders by key. Page 1
 * then replaces the list and later pages append to it, and the refresh layout is updated from the
 * new orders. In new-order mode the fragment also prefetches the visible orders, and cache entries
 * whose key matches no row are dropped.
 */
package app.bill.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.OrderEntry;
import com.zenrarel.delivery.entity.OrderListEntry;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class OrderListObserver implements Observer {
    public final OrderListFragment fragment;

    public OrderListObserver(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }

    @Override
    public final void onChanged(Object o) {
        OrderListEntry orderListEntry = (OrderListEntry) o;
        // 用缓存的配送方式回填新数据
        for (OrderEntry order : orderListEntry.getOrders()) {
            // The cache key is the id view joined with the order type as text, so id view 1001
            // with type 2 gives 10012. Pruning below builds its keys the same way.
            String key = order.getWm_order_id_view() + order.getOrder_type();
            if (fragment.deliveryMenus.containsKey(key)) {
                order.setDelivery_menu(fragment.deliveryMenus.get(key));
            }
        }
        if (fragment.page == 1) {
            // After a background refresh (fromScroll), an order that already has a menu takes the
            // menu of the shown row with the same id view, whatever its order type.
            if (fragment.getFromScroll()) {
                for (OrderEntry order : orderListEntry.getOrders()) {
                    for (OrderEntry old : fragment.getAdapter().getData()) {
                        if (Objects.equals(order.getWm_order_id_view(), old.getWm_order_id_view())
                                && order.getDelivery_menu() != null) {
                            order.setDelivery_menu(old.getDelivery_menu());
                        }
                    }
                }
            }
            // Only the first page replaces the adapter data; later pages go through addData and
            // keep the rows already shown.
            fragment.getAdapter().setList(orderListEntry.getOrders());
        } else {
            fragment.getAdapter().addData(orderListEntry.getOrders());
        }
        // fromScroll is one-shot and is cleared after every load, whichever page it was.
        fragment.setFromScroll(false);
        View root = fragment.getView();
        // When the fragment has no view, getView is null and a null layout is passed to
        // updateRefreshState.
        View refresh = root == null ? null : root.findViewById(R.id.refresh);
        AppUtils.updateRefreshState((SmartRefreshLayout) refresh, orderListEntry.getOrders());
        if (fragment.isNewOrder()) {
            fragment.prefetchVisibleOrders();
            // 移除列表中已不存在的订单的缓存
            ArrayList<String> removed = new ArrayList<>();
            for (Map.Entry<String, ?> cached : fragment.deliveryMenus.entrySet()) {
                OrderEntry match = null;
                for (OrderEntry order : fragment.getAdapter().getData()) {
                    if (Objects.equals(order.getWm_order_id_view() + order.getOrder_type(), cached.getKey())) {
                        match = order;
                        break;
                    }
                }
                if (match == null) {
                    removed.add(cached.getKey());
                }
            }
            // Removal happens in a second loop, after iteration over the entry set has ended, so
            // the map is not changed while it is being iterated.
            for (String key : removed) {
                fragment.deliveryMenus.remove(key);
            }
        }
    }
}
