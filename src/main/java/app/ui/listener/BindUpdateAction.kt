/*
 * Posts a BindUpdateEvent on the default EventBus, then dismisses the owning account dialog.
 */
package app.ui.listener

import com.zenrarel.delivery.event.BindUpdateEvent
import org.greenrobot.eventbus.EventBus

class BindUpdateAction(private val owner: DeliveryAccountFragment) : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(BindUpdateEvent());
        owner.dismiss()
    }
}
