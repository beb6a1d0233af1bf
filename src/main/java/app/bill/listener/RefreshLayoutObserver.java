/*
 * Runs when an error message arrives from the observed data. It shows the message as a toast
 * unless it is one of two network messages, then finishes whichever refresh or load-more animation
 * the layout is running.
 */
package app.bill.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import app.util.AppUtils;
import com.zenrarel.delivery.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshLayoutObserver implements Observer {
    public final OrderListFragment owner;

    public RefreshLayoutObserver(OrderListFragment orderListFragment) {
        this.owner = orderListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        OrderListFragment fragment = this.owner;
        String message = (String) obj;
        // "Unknown Host" and "Network Timeout" are not shown; every other message is passed to
        // showToast.
        if (!Intrinsics.areEqual(message, "Unknown Host")) {
            if (!Intrinsics.areEqual(message, "Network Timeout")) AppUtils.showToast(fragment.getContext(), message);
        }
        View view = fragment.getView();
        View refreshView;
        // getView is null before the fragment's view is created or after it is destroyed, which
        // leaves refreshView null.
        if (view == null) {
            refreshView = null;
        } else {
            refreshView = view.findViewById(R.id.refresh);
        }
        SmartRefreshLayout layout = (SmartRefreshLayout) refreshView;
        // Stop any running refresh or load-more animation
        if (layout.getState() == RefreshState.Refreshing) {
            layout.finishRefresh();
        }
        // The two states are checked in turn, so whichever animation is running gets finished.
        if (layout.getState() == RefreshState.Loading) {
            layout.finishLoadMore();
        }
        if (Intrinsics.areEqual(null, "")) {
            layout.setEnableLoadMore(false);
        } else {
            layout.setEnableLoadMore(true);
        }
    }
}
