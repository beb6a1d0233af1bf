/*
 * Singleton function object that, each time it is invoked, posts a new BindUpdateEvent on the
 * default EventBus.
 */
package app.ui.listener

import com.zenrarel.delivery.event.BindUpdateEvent
import org.greenrobot.eventbus.EventBus

/** 发送绑定更新事件 */
object PostBindUpdateAction : () -> Unit {
    override fun invoke() = EventBus.getDefault().post(BindUpdateEvent())
}
