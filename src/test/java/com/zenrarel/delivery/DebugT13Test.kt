package com.zenrarel.delivery
import android.os.Looper
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.backend.orderBook
class DebugT13Test : AppTest() {
    @Test fun churn() {
        val me = loggedIn()
        backend.refuseSockets = true
        launchApp()
        backend.refuseSockets = false
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        waitFor { backend.orderBook(me).sockets.isNotEmpty() }
        ShadowLog.clear()
        app.connectSocket() // a second MainActivity would
        for (i in 0 until 20) { Thread.sleep(200); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)) }
        System.err.println("DEBUGCHURN " + ShadowLog.getLogsForTag("socket").map { it.msg } + " opened=" + backend.socketIds.size)
    }
}
