package app.bill.listener

import android.widget.TextView
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.OrderUpdateEntry
import com.zenrarel.delivery.event.SwitchOrderEvent
import com.zenrarel.delivery.ui.bill.HandleActivity
import e.v.t

class OrderSentHandler(val activity: HandleActivity) : (OrderUpdateEntry) -> Unit {
    override fun invoke(it: OrderUpdateEntry) {
        t.p3(activity, "发单成功", 0, 2)
        // SwitchOrderEvent gets 1 only when the send-time label reads exactly this literal,
        // otherwise 0.
        if (activity.findViewById<TextView>(R.id.tv_send_time).text.toString() == "立即发单") {
            l.a.a.c.b().f(SwitchOrderEvent(1))
        } else {
            l.a.a.c.b().f(SwitchOrderEvent(0))
        }
        // Finishes only after the label has been read from this activity.
        activity.finish()
    }

}
