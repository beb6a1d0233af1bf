/*
 * When the observed value changes, whatever it is, posts a new BindUpdateEvent on the default
 * EventBus and then dismisses the bind detail fragment; the value itself is not read.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.event.BindUpdateEvent;
import org.greenrobot.eventbus.EventBus;

public final class BindUpdateObserver implements Observer {
    public final DeliveryBindDetailFragment fragment;

    public BindUpdateObserver(DeliveryBindDetailFragment deliveryBindDetailFragment) {
        this.fragment = deliveryBindDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DeliveryBindDetailFragment fragment = this.fragment;
        EventBus.getDefault().post(new BindUpdateEvent());
        fragment.dismiss();
    }
}
