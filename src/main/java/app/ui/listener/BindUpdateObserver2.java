/*
 * Reacts to each change of a LiveData value observed by DeliveryAccountFragment by posting a new
 * BindUpdateEvent on the default EventBus and then dismissing the fragment.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.event.BindUpdateEvent;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class BindUpdateObserver2 implements Observer {
    public final DeliveryAccountFragment fragment;

    public BindUpdateObserver2(DeliveryAccountFragment deliveryAccountFragment) {
        this.fragment = deliveryAccountFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DeliveryAccountFragment deliveryAccountFragment = this.fragment;
        // The Boolean is cast but never read, so true and false both lead to the same post and
        // dismiss.
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(deliveryAccountFragment, "this$0");
        // The event is posted before dismiss() runs, so other subscribers hear of it first.
        EventBus eventBus = EventBus.getDefault();
        BindUpdateEvent bindUpdateEvent = new BindUpdateEvent();
        eventBus.post(bindUpdateEvent);
        deliveryAccountFragment.dismiss();
    }
}
