/*
 * Writes a chosen send-time string into HandleActivity's send-time label, then has the activity
 * update its submit state.
 */
package app.bill.listener

import android.widget.TextView
import com.zenrarel.delivery.R
import com.zenrarel.delivery.ui.bill.HandleActivity

class SendTimeHandler(val activity: HandleActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.findViewById<TextView>(R.id.tv_send_time).text = it
        activity.updateSubmitState()
    }

}
