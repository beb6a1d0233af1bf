package app.ui.util

import com.zenrarel.delivery.App
import java.util.TimerTask

/**
 * The app-wide timer's task: keeps the order socket alive with a heartbeat.
 */
class RefreshTimerTask(val app: App) : TimerTask() {
    override fun run() {
        app.sendHeartbeat()
    }
}
