/*
 * On success, makes sure the App holds one repeating timer running RefreshTimerTask, first after
 * 1000 ms and then every 30000 ms. Errors are ignored.
 */
package app.delivery.viewmodel

import app.delivery.base.BaseCallback
import app.ui.util.RefreshTimerTask
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.App
import java.util.Timer

class TimerStartCallback : BaseCallback() {
    override fun onSuccess(o: Any?) {
        val result = o as HttpResult<*>?
        val app = App.getInstance()
        // Only the first success creates a timer; later successes find reconnectTimer already set
        // and schedule nothing.
        if (app!!.reconnectTimer == null) {
            app.reconnectTimer = Timer()
            app.reconnectTimer!!.schedule(
                RefreshTimerTask(app),
                1000, 30000
            )
        }
    }

    override fun onError(s: String?) {}
}
