/*
 * Handles a successful order send for HandleActivity. It shows a toast, posts a SwitchOrderEvent
 * on the default EventBus, then closes the activity. The event carries 1 when the send-time label
 * equals one fixed literal, otherwise 0.
 */
package app.bill.listener

import android.widget.TextView
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.OrderUpdateEntry
import com.zenrarel.delivery.event.SwitchOrderEvent
import com.zenrarel.delivery.ui.bill.HandleActivity
import app.util.AppUtils
import org.greenrobot.eventbus.EventBus

class OrderSentHandler(val activity: HandleActivity) : (OrderUpdateEntry) -> Unit {
    override fun invoke(it: OrderUpdateEntry) {
        AppUtils.showToast(activity, "发单成功")
        // Reads whatever text SendTimeHandler last wrote into this label.
        if (activity.findViewById<TextView>(R.id.tv_send_time).text.toString() == "立即发单") {
            EventBus.getDefault().post(SwitchOrderEvent(1))
        } else {
            EventBus.getDefault().post(SwitchOrderEvent(0))
        }
        activity.finish()
    }

}
