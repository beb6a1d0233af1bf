package com.zenrarel.delivery

import android.os.Looper
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import stubs.backend.Backend

/**
 * Runs the app's tests in Robolectric against the one stand-in backend of this JVM: the backend is
 * loaded outside the sandbox, so tests and the server share its state, and backend.url points the
 * app at it before App starts.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        backend
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stubs.backend").build()

    companion object {
        // The runner and the sandboxed tests each load this class, so the one backend is kept in the
        // system properties (Backend itself is loaded once, outside the sandbox).
        val backend: Backend by lazy {
            System.getProperties()["backend.instance"] as Backend?
                ?: Backend().start().also { System.getProperties()["backend.instance"] = it; System.setProperty("backend.url", it.url()) }
        }
    }
}

/** Runs the main looper until [done] holds, while the app's network calls finish on other threads. */
fun waitFor(timeoutMs: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(10)
    }
}

/**
 * Starts the app as its launcher icon would (the manifest's launcher activity), then follows each
 * activity it starts, idling Robolectric's clock [settleMs] at a time, until no new screen opens.
 * Returns the screen that stays in front.
 */
fun launchApp(settleMs: Long = 1500): android.app.Activity {
    val context = org.robolectric.RuntimeEnvironment.getApplication()
    var intent: android.content.Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
    var front: android.app.Activity? = null
    while (intent != null) {
        val cls = Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java)
        front = org.robolectric.Robolectric.buildActivity(cls, intent).setup().visible().get()
        // the screen's first requests come back before Robolectric's clock jumps, as they do in the time a
        // device waits (the splash reads config/index while it waits its second)
        val calls = (app.network.retrofit.RetrofitClient.retrofit?.callFactory() as okhttp3.OkHttpClient?)?.dispatcher
        waitFor { (calls?.runningCallsCount() ?: 0) == 0 }
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(settleMs))
        intent = shadowOf(front).nextStartedActivity
    }
    return front!!
}

/** Row [index] of [rv], scrolled into view and laid out on the screen as a user reaches it. */
fun row(rv: androidx.recyclerview.widget.RecyclerView, index: Int): android.view.View {
    waitFor { rv.adapter!!.itemCount > index }
    rv.scrollToPosition(index)
    waitFor { rv.findViewHolderForAdapterPosition(index) != null }
    return rv.findViewHolderForAdapterPosition(index)!!.itemView
}

/**
 * Taps [this] as a user can: after the main looper has laid the screen out, the view must be shown, have a
 * size, and carry a word or an image (itself or a view inside it); an image still loading is waited for.
 * Then it clicks it.
 */
fun android.view.View.tap(): Boolean {
    runCatching { waitFor { showsSomething(this) } }
    val name = runCatching { resources.getResourceEntryName(id) }.getOrDefault(javaClass.simpleName)
    check(isShown) { "$name is not shown" }
    check(width > 0 && height > 0) { "$name has no size (${width}x$height)" }
    check(showsSomething(this)) { "$name shows no text and no image" }
    return performClick()
}

private fun showsSomething(v: android.view.View): Boolean = v.isShown && v.width > 0 && v.height > 0 && when (v) {
    is android.widget.TextView -> !v.text.isNullOrBlank() || !v.hint.isNullOrBlank() ||
        v.compoundDrawables.any { it != null } || (v is android.widget.CompoundButton && v.buttonDrawable != null)
    is android.widget.ImageView -> v.drawable != null || v.background != null
    is android.view.ViewGroup -> (0 until v.childCount).any { showsSomething(v.getChildAt(it)) }
    else -> v.background != null
}
