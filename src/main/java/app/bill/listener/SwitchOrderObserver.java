/*
 * Ignores the emitted value. Each emission first calls loadOrderDetail on the activity and then
 * posts code 4, the same code SwitchOrderNotifyObserver posts.
 */
package app.bill.listener;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.event.SwitchOrderEvent;
import com.zenrarel.delivery.ui.bill.OrderDetailActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 刷新详情并发送 SwitchOrderEvent
 */
public final class SwitchOrderObserver implements Observer {
    public final OrderDetailActivity activity;

    public SwitchOrderObserver(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override
    public final void onChanged(Object o) {
        activity.loadOrderDetail();
        EventBus.getDefault().post(new SwitchOrderEvent(4));
    }
}
