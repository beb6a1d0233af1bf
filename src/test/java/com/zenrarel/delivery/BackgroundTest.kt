/*
 * Drives the app's background work end to end against the backend that AppTestRunner keeps for the
 * whole JVM. Each test logs a shop in through loggedIn, starts the main screen with launchApp or
 * Robolectric directly, then changes things on the backend side (new orders, rider moves, dropped
 * or closed sockets) and checks the screens, the logs or the backend's records. Robolectric's
 * main-looper clock only moves when idleFor or idle is called, while network calls run on real
 * threads, so waitFor keeps idling the looper until a condition holds. Tests that count log lines
 * clear ShadowLog first, since ShadowLog keeps lines from earlier steps.
 */
package com.zenrarel.delivery

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.base.UserSession
import app.bill.listener.OrderListFragment
import app.delivery.order.OrderViewModel
import app.delivery.order.ui.OrderFragment
import app.util.AppUtils
import com.zenrarel.common.photos.ui.PhotoActivity
import com.zenrarel.delivery.event.LogoutEvent
import com.zenrarel.delivery.event.SwitchOrderEvent
import com.zenrarel.delivery.ui.MainActivity
import com.zenrarel.delivery.ui.bill.OrderDetailActivity
import com.zenrarel.delivery.ui.login.LoginActivity
import com.zenrarel.delivery.ui.user.InviteActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import stubs.backend.OrderStage
import stubs.backend.addOrder
import stubs.backend.closeSockets
import stubs.backend.dropSockets
import stubs.backend.openSockets
import stubs.backend.orderBook
import stubs.backend.plainPng
import stubs.backend.riderMove
import stubs.backend.setSocketMode
import java.io.File
import java.time.Duration

/** Push, notification channel, websocket, heartbeat, live refresh, polling, voice alerts, events, permissions (B1-B9). */
class BackgroundTest : AppTest() {
    /**
     * Moves only the main looper's clock: timed retries and polls posted there fire during this
     * call, not during Thread.sleep.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Counts exact message matches under one tag, so a comparison against a fixed number needs
     * ShadowLog cleared before the counted steps.
     */
    private fun logs(tag: String, msg: String) = ShadowLog.getLogsForTag(tag).count { it.msg == msg }
    /**
     * The order tabs hang off the main screen's first fragment; the cast fails if another fragment
     * sits there.
     */
    private fun orders(main: MainActivity) = main.fragments[0] as OrderFragment
    /**
     * first throws until a list page with that status is attached, so callers use this only after
     * the screen is set up; status 0 is the page the tests read as new orders.
     */
    private fun page(main: MainActivity, status: Int) = orders(main).childFragmentManager.fragments
        .filterIsInstance<OrderListFragment>().first { it.status == status }
    /**
     * Matches by the order's view id, the same id the backend hands out in addOrder and orderBook.
     */
    private fun shows(page: OrderListFragment, id: String) = page.adapter.data.any { it.wm_order_id_view == id }

    /** The main screen of a logged-in shop, started as usual, whose socket is open and bound to it (B2, B3). */
    private fun connected(me: stubs.backend.Business): MainActivity {
        // The cast fails if the start ends on another screen, for example when no session was
        // saved before the launch.
        val main = launchApp() as MainActivity
        // Exactly one open socket bound to this shop: a second one would mean an old connection
        // was never closed.
        waitFor { backend.openSockets(me) == 1 }
        return main
    }

    /** Runs [block] while the backend's websocket refuses connections, so no pushed refresh reaches the app. */
    private fun <T> withoutSocket(block: () -> T): T {
        // The finally turns refusal off even when block throws, so a failing test does not leave
        // later tests of the same JVM without sockets.
        backend.refuseSockets = true
        try { return block() } finally { backend.refuseSockets = false }
    }

    @Test
    fun b1StartWithStoredTokenRegistersPushAndCreatesChannel() {
        val channels = app.getSystemService(NotificationManager::class.java)
        // Channel "1" is the one the started app creates once a token is stored.
        assertNull(channels.getNotificationChannel("1")) // started logged out: nothing registered
        loggedIn()
        // Koin refuses a second start while one is running, so the running one is stopped before
        // onCreate runs again.
        stopKoin()
        app.onCreate() // the next start of the process, with the token stored
        // Runs the work onCreate posted to the main looper before the channel and the log are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channels.getNotificationChannel("1").importance)
        assertEquals(1, logs("ali_tag", "init cloudchannel success"))
    }

    @Test
    fun b2b3SocketBindsItsClientIdThenSendsHeartbeats() {
        // The backend's socketTexts outlive each test, so the heartbeats already there are counted
        // first and only later ones count.
        val beats = backend.socketTexts.count { it == "~#HHHBBB#~" }
        val me = loggedIn()
        connected(me)
        assertTrue(backend.served.contains("push/binduser"))
        waitFor(5000) { backend.socketTexts.count { it == "~#HHHBBB#~" } > beats } // RefreshTimerTask, 1 s after binding
    }

    @Test
    fun b2DroppedSocketReconnectsAtOnceThenEveryFiveSecondsMoreUpToThirty() {
        val me = loggedIn()
        connected(me)
        fun tries() = logs("socket", "reconnecting...")
        // Clears the log so tries() counts only reconnect attempts made after the drop.
        ShadowLog.clear()
        withoutSocket {
            backend.dropSockets(me) // the connection fails
            waitFor { tries() == 1 }
            // Worked example of the delay after the nth refused retry, min(5000·n, 30000) ms: n=1
            // waits 5 s, n=3 waits 15 s, n=6 and n=7 both wait 30 s; idling 100 ms short shows no
            // new attempt, and the last 100 ms brings exactly one.
            for (n in 1..7) {
                waitFor { logs("socket", "reconnect,${n + 1}") == 1 } // the retry was refused
                // the retry was queued a few ms of the test's clock before this line runs
                idleFor(minOf(5_000L * n, 30_000L) - 100)
                assertEquals(n, tries())
                idleFor(100)
                assertEquals(n + 1, tries())
            }
        }
        // Sockets are accepted again after the block; one full 30 s interval lets the pending
        // retry reach the backend.
        idleFor(30_000)
        waitFor { backend.openSockets(me) == 1 } // open and bound again
    }

    @Test
    fun b2ServerClosingTheSocketHasTheAppReconnect() {
        val me = loggedIn()
        connected(me)
        // socketIds holds every connection the backend has seen, so opened + 1 below means exactly
        // one new connection.
        val opened = backend.socketIds.size
        backend.closeSockets(me)
        waitFor { backend.openSockets(me) == 0 } // the server ended the connection
        // the app doesn't answer a close; its next heartbeats (a real-time Timer) find the connection gone
        waitFor { app.sendHeartbeat(); backend.socketIds.size == opened + 1 && backend.openSockets(me) == 1 }
    }

    @Test
    fun b2ConnectingAgainReplacesTheSocketWithoutReconnecting() {
        val me = loggedIn()
        connected(me)
        ShadowLog.clear()
        val opened = backend.socketIds.size
        // A second main screen opens its own socket; the old one is closed with code 1001, which
        // must not start the reconnect cycle.
        Robolectric.buildActivity(MainActivity::class.java).setup() // the main screen again, e.g. after logging in again
        waitFor { logs("socket", "1001========onClosed=================reconnect==") == 1 } // the old socket
        // Sixty seconds covers several retry intervals, so any reconnect loop would have logged by
        // now.
        idleFor(60_000)
        assertEquals(0, logs("socket", "reconnecting..."))
        assertEquals(opened + 1, backend.socketIds.size)
    }

    @Test
    fun b4SocketRefreshReloadsTheVisibleOrderPage() {
        val me = loggedIn()
        val main = connected(me)
        val newOrders = page(main, 0)
        // Waits for the first load, so an order that shows up later can only come from the pushed
        // refresh.
        waitFor { newOrders.adapter.data.isNotEmpty() }
        val order = backend.addOrder(me, voice = false) // pushes {page: order, type: refresh}
        waitFor { shows(newOrders, order.id) }
    }

    @Test
    fun b4SocketUpdateMovesTheRiderOnTheDetailScreen() {
        val me = loggedIn()
        connected(me)
        // An order in the PICKUP stage, the stage whose detail screen fills riderDistanceShow.
        val order = backend.orderBook(me).orders.first { it.stage == OrderStage.PICKUP }
        // Opened directly with the two extras the detail screen reads, order_type and
        // wm_order_id_view.
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, Intent(app, OrderDetailActivity::class.java)
            .putExtra("order_type", order.type).putExtra("wm_order_id_view", order.id)).setup().get()
        waitFor { detail.riderDistanceShow.isNotEmpty() }
        val before = detail.riderDistanceShow
        backend.riderMove(me, order.id) // pushes {page: detail, type: update}
        waitFor { detail.riderDistanceShow != before }
        assertTrue(detail.riderDistanceShow.startsWith("骑手距商家"))
    }

    @Test
    fun b5WithoutSocketModeTheVisiblePageIsPolledEveryTenSeconds() {
        val me = loggedIn()
        // Set before launchApp so the start reads this socket mode; sockets are also refused,
        // leaving polling as the only source of the new order.
        backend.setSocketMode(me, "0")
        withoutSocket {
            val main = launchApp() as MainActivity
            val newOrders = page(main, 0)
            waitFor { newOrders.adapter.data.isNotEmpty() }
            val order = backend.addOrder(me, voice = false)
            // Ten seconds of looper time let the poll fire; its request finishes on a real thread,
            // which waitFor then waits out.
            idleFor(10_000)
            waitFor { shows(newOrders, order.id) }
        }
    }

    @Test
    fun b6TabCountsShownAndVoicePromptPlayedThenReported() {
        // Every media source reports a 2000 ms duration with no preparation delay, so playback
        // ends after 2 s of looper time.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2_000, 0) }
        AppUtils.player = null // a new process has no player yet
        val me = loggedIn()
        backend.addOrder(me) // a new order with its voice prompt
        // single() fails unless exactly one voice prompt is waiting, the one just added.
        val voice = backend.orderBook(me).voices.single()
        val main = launchApp() as MainActivity
        val tabs = orders(main).requireView().findViewById<RecyclerView>(R.id.rv_menu)
        waitFor { orders(main).menuAdapter.orderCount != null }
        // Measures and lays the tab row out by hand, 1080 by 200, so its first view holder exists
        // to be read.
        tabs.measure(0, 0); tabs.layout(0, 0, 1080, 200)
        val created = tabs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.text_count)
        // The first tab's count must equal the backend's orders whose pages include 0.
        assertEquals(backend.orderBook(me).orders.count { 0 in it.pages() }.toString(), created.text.toString())
        val player = AppUtils.player!!
        assertEquals(DataSource.toDataSource(voice.url), shadowOf(player).dataSource)
        waitFor { player.isPlaying }
        // Idling the full media duration ends playback, after which the app reports the prompt and
        // the backend removes it.
        idleFor(2_000)
        waitFor { backend.orderBook(me).voices.isEmpty() } // orders/play {id}
        assertFalse(OrderViewModel.enabled)
    }

    @Test
    fun b7ResumingTheMainScreenReloadsTheVisiblePage() {
        val me = loggedIn()
        UserSession.saveString(app, "config_is_socket", "1") // as the start leaves it
        withoutSocket {
            // Started directly rather than through launchApp; with sockets refused, only the
            // reload on resume can bring the new order in.
            val screen = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
            val newOrders = page(screen.get(), 0)
            waitFor { newOrders.adapter.data.isNotEmpty() }
            val order = backend.addOrder(me, voice = false)
            // Pausing and resuming the same activity is what triggers the reload of the visible
            // page.
            screen.pause().resume()
            waitFor { shows(newOrders, order.id) }
        }
    }

    @Test
    fun b8SwitchOrderAndLogoutEventsReachTheMainScreen() {
        loggedIn()
        val main = launchApp() as MainActivity
        EventBus.getDefault().post(SwitchOrderEvent(4)) // as a cancelled order posts it
        // The switch is handled once the looper runs the delivery that EventBus queued.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, orders(main).requireView().findViewById<ViewPager>(R.id.viewpager).currentItem)
        assertEquals("异常单", orders(main).menuAdapter.selectedMenu!!.name)
        EventBus.getDefault().post(LogoutEvent()) // as the account deletion posts it
        // Checked right after post without idling, so the logout handling must already have run
        // during the post.
        assertTrue(main.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertFalse(UserSession.isLoggedIn(app))
    }

    @Test
    fun b9StorageDeniedSavesNoInvitePoster() {
        loggedIn()
        val invite = Robolectric.buildActivity(InviteActivity::class.java).setup().visible().get()
        waitFor { invite.shopMenus != null }
        // Poster requests served before the taps, so the later count shows exactly one more.
        val posters = backend.served.count { it == "api/shop/actqrcode" }
        invite.findViewById<View>(R.id.tv_save_qr).tap()
        val asked = shadowOf(invite).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        // One denial for each permission asked for, two in this case; the screen then saves
        // nothing.
        invite.onRequestPermissionsResult(104, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        shadowOf(app).clearNextStartedActivities() // the permission dialog
        invite.findViewById<View>(R.id.tv_share_qr).tap() // sharing needs no permission
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        // Exactly one more poster request, the share's; the denied save fetched none and showed no
        // toast.
        assertEquals(posters + 1, backend.served.count { it == "api/shop/actqrcode" })
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun b9CameraPermissionThenThePhotoTakenIsReturned() {
        // Registers a camera app so the image capture intent resolves to an activity.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.camera"; name = "com.android.camera.Camera"
                applicationInfo = ApplicationInfo().apply { packageName = "com.android.camera" } }
        })
        // Storage is granted before the screen starts, so the only permission asked for is the
        // camera.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val photo = Robolectric.buildActivity(PhotoActivity::class.java, Intent(app, PhotoActivity::class.java)
            .putExtras(PhotoActivity.buildPhotoBundle(type = true))).setup().get()
        val asked = shadowOf(photo).lastRequestedPermission
        assertEquals(PhotoActivity.PERMISSION_CAMERA, asked.requestCode)
        // Robolectric records the system permission request as an activity started with this
        // action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(photo).nextStartedActivityForResult.intent.action)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        photo.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val camera = shadowOf(photo).nextStartedActivityForResult
        assertEquals(PhotoActivity.TAKE_PHOTO, camera.requestCode)
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The output points into the app's FileProvider; AppTest clears FileProvider's cache after
        // each test because each App has new storage directories.
        assertEquals("com.zenrarel.delivery.fileprovider", output.authority)
        app.contentResolver.openOutputStream(output)!!.use { it.write(plainPng("camera")) } // the camera app saves its picture
        shadowOf(photo).receiveResult(camera.intent, Activity.RESULT_OK, null)
        val picked = shadowOf(photo).resultIntent.getStringArrayListExtra(PhotoActivity.SELECTED)!!.single()
        // The returned path must hold exactly the bytes the camera wrote through the URI.
        assertArrayEquals(plainPng("camera"), File(picked).readBytes())
    }
}
