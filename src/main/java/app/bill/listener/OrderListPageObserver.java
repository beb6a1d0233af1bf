/*
 * Page observer for OrderListFragment. The emitted list replaces the adapter data when page is 1
 * and is appended otherwise; the refresh layout state is then updated from that same list.
 */
package app.bill.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.AppUtils;

import java.util.List;

public final class OrderListPageObserver implements Observer {
    public final OrderListFragment fragment;

    public OrderListPageObserver(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }

    @Override
    public final void onChanged(Object o) {
        List list = (List) o;
        if (fragment.page == 1) {
            fragment.getAdapter().setList(list);
        } else {
            fragment.getAdapter().addData(list);
        }
        View root = fragment.getView();
        // With no fragment view, the layout passed on is null.
        View refresh = root == null ? null : root.findViewById(R.id.refresh);
        AppUtils.updateRefreshState((SmartRefreshLayout) refresh, list);
    }
}
