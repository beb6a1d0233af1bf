package app.ui.listener;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.event.BindUpdateEvent;

public final class BindUpdateObserver implements Observer {
    public final DeliveryBindDetailFragment fragment;

    public BindUpdateObserver(DeliveryBindDetailFragment deliveryBindDetailFragment) {
        this.fragment = deliveryBindDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DeliveryBindDetailFragment fragment = this.fragment;
        // A fresh BindUpdateEvent is posted before the fragment call, and the emitted value is
        // never read.
        l.a.a.c.b().f(new BindUpdateEvent());
        fragment.e(false, false);
    }
}
