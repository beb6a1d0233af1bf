/*
 * Handles a click on an order row. It looks up that row's order in the fragment's adapter by
 * position and opens the order detail activity with the order type and view id in a bundle.
 */
package app.bill.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.util.AppUtils;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zenrarel.delivery.entity.OrderEntry;
import com.zenrarel.delivery.ui.bill.OrderDetailActivity;

/**
 * Opens the detail page of the clicked order.
 */
public final class OrderItemClickListener implements b.a.a.a.a.h.d_2 {
    public final OrderListFragment owner;

    public OrderItemClickListener(OrderListFragment orderListFragment) {
        this.owner = orderListFragment;
    }

    @Override
    public final void a(BaseQuickAdapter adapter, View view, int position) {
        OrderListFragment fragment = this.owner;
        // The adapter argument goes unused; the item comes from the fragment's own adapter at the
        // same position.
        Object item = fragment.getAdapter().getItem(position);
        Bundle bundle = new Bundle();
        OrderEntry entry = (OrderEntry) item;
        bundle.putString("order_type", entry.getOrder_type());
        bundle.putString("wm_order_id_view", entry.getWm_order_id_view());
        FragmentActivity activity = fragment.getActivity();
        // getActivity returns null while the fragment is detached, and then no page is opened.
        if (activity != null) {
            AppUtils.startActivity(activity, OrderDetailActivity.class, bundle);
        }
    }
}
