/*
 * Shared observer that ignores the emitted value. Each time it fires, it posts a SwitchOrderEvent
 * with code 4 on the default EventBus.
 */
package app.bill.listener;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.event.SwitchOrderEvent;

import org.greenrobot.eventbus.EventBus;

public final class SwitchOrderNotifyObserver implements Observer {
    public static final SwitchOrderNotifyObserver instance = new SwitchOrderNotifyObserver();

    @Override
    public final void onChanged(Object o) {
        EventBus.getDefault().post(new SwitchOrderEvent(4));
    }
}
