package com.zenrarel.delivery

import app.base.UserSession
import app.util.AppUtils
import com.zenrarel.delivery.entity.UserInfoEntity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import stubs.backend.Business
import stubs.backend.addBusiness
import stubs.backend.logIn
import java.util.concurrent.atomic.AtomicInteger

/**
 * Base of the app's tests: the manifest's App, its Koin module and Retrofit talk to the stand-in backend.
 * Robolectric makes a new App for every test in one process, so what a real process starts once (Koin,
 * the session cache, EventBus, the socket, FileProvider's roots) is ended after each test.
 */
@RunWith(AppTestRunner::class)
abstract class AppTest {
    val backend get() = AppTestRunner.backend
    val app: App get() = RuntimeEnvironment.getApplication() as App

    @After
    fun endApp() {
        // the image loads this test's screens queued are not the next test's: drop the waiting ones, and let
        // the running ones hand their bitmaps to this test's views
        val images = AppUtils::class.java.getDeclaredField("imageLoader").apply { isAccessible = true }
            .get(AppUtils) as java.util.concurrent.ThreadPoolExecutor
        images.queue.clear()
        waitFor { images.activeCount == 0 }
        // the socket and its retries end with this test's App: no late callback reaches the next test's looper and bus
        fun field(name: String) = App::class.java.getDeclaredField(name).apply { isAccessible = true }.get(app)
        (field("webSocket") as okhttp3.WebSocket?)?.close(1001, "test end")
        (field("okHttpClient") as okhttp3.OkHttpClient?)?.dispatcher?.run {
            cancelAll()
            while (runningCallsCount() > 0) Thread.sleep(10)
        }
        (field("handler") as android.os.Handler).removeCallbacksAndMessages(null)
        stopKoin()
        for (name in listOf("preferences", "token", "userInfo")) {
            UserSession::class.java.getDeclaredField(name).apply { isAccessible = true }.set(UserSession, null)
        }
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // FileProvider keeps its roots per process; each test's App has new storage dirs
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    fun <T : android.app.Activity> open(cls: Class<T>, intent: android.content.Intent = android.content.Intent(app, cls)): T =
        org.robolectric.Robolectric.buildActivity(cls, intent).setup().visible().get()

    /** The screen [from] started, built with the intent the app made. */
    fun <T : android.app.Activity> next(from: android.app.Activity, cls: Class<T>): T {
        val intent = org.robolectric.Shadows.shadowOf(from).nextStartedActivity
        org.junit.Assert.assertEquals(cls.name, intent.component!!.className)
        return open(cls, intent)
    }

    /** Waits until the backend has served nothing new for 200 ms, so that a screen's loads have all come back. */
    fun quiet() {
        var served = -1
        waitFor { val same = backend.served.size == served; served = backend.served.size; Thread.sleep(200); same }
    }

    /** A registered shop, logged in as the app leaves it after J04 (its session saved in the "user" prefs). */
    fun loggedIn(): stubs.backend.Business {
        val b: Business = backend.addBusiness(newPhone(), "测试店铺")
        backend.logIn(b)
        UserSession.saveUserInfo(app, UserInfoEntity(token = b.token, uid = b.id.toString(), business_id = b.id.toString(),
            business_name = b.name, phone = b.phone, username = b.phone))
        return b
    }

    companion object {
        private val phones = AtomicInteger(0)
        fun newPhone() = "139" + (10_000_000 + phones.incrementAndGet()).toString().padStart(8, '0')
    }
}
