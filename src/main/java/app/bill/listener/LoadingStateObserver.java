package app.bill.listener;

import androidx.lifecycle.Observer;

public final class LoadingStateObserver implements Observer {
    public final OrderListFragment owner;

    public LoadingStateObserver(OrderListFragment orderListFragment) {
        this.owner = orderListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        OrderListFragment fragment = this.owner;
        // Unboxing throws on null, so the source must only post true or false.
        Boolean loading = (Boolean) obj;
        if (loading) {
            e.v.t.g3(fragment, null, false, 3);
        } else {
            e.v.t.y2(fragment);
        }
    }
}
