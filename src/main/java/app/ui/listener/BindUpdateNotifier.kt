/*
 * Posts a fresh `BindUpdateEvent` to the default EventBus each time it is invoked.
 */
package app.ui.listener

import com.zenrarel.delivery.event.BindUpdateEvent
import org.greenrobot.eventbus.EventBus

/**
 * 绑定修改发通知
 */
object BindUpdateNotifier : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(BindUpdateEvent())
    }
}
