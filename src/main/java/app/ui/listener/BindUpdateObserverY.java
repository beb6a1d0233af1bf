/*
 * On any change of the observed value, posts a new BindUpdateEvent to the default EventBus so
 * subscribers learn of the bind update, then dismisses the account bind fragment.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.event.BindUpdateEvent;
import org.greenrobot.eventbus.EventBus;

public final class BindUpdateObserverY implements Observer {
    public final AccountBindFragment fragment;

    public BindUpdateObserverY(AccountBindFragment accountBindFragment) {
        this.fragment = accountBindFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AccountBindFragment fragment = this.fragment;
        EventBus.getDefault().post(new BindUpdateEvent());
        fragment.dismiss();
    }
}
