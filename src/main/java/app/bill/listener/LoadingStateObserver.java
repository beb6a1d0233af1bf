/*
 * Shows the order list fragment's loading indicator when the observed flag turns true and hides it
 * when the flag turns false.
 */
package app.bill.listener;

import app.util.AppUtils;
import androidx.lifecycle.Observer;

public final class LoadingStateObserver implements Observer {
    public final OrderListFragment owner;

    public LoadingStateObserver(OrderListFragment orderListFragment) {
        this.owner = orderListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        OrderListFragment fragment = this.owner;
        Boolean loading = (Boolean) obj;
        // Each value is applied as it comes, without comparing it to the previous one.
        if (loading) {
            AppUtils.showLoading(fragment);
        } else {
            AppUtils.hideLoading(fragment);
        }
    }
}
