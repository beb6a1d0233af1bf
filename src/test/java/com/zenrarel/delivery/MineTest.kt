/*
 * Exercises the mine tab, logout, the version check and the web and photo viewers, through
 * MainActivity and through activities built directly with Robolectric. openMine taps the fourth
 * bottom-bar item and settles the looper, after which mine and mineView reach into the
 * MineFragment's view. The fake backend is shared by every test in the JVM, so the @After hook
 * puts the announced version back, and tests that must see no further network effects call
 * waitIdleNetwork, which polls OkHttp's dispatcher. Started activities are read from the shadow
 * and, where their own behaviour matters, built again from the captured intent.
 */
package com.zenrarel.delivery

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.UserSession
import app.delivery.order.ui.MineFragment
import app.network.retrofit.RetrofitClient
import app.ui.listener.TwoButtonDialog
import app.ui.listener.VersionDialog
import com.youth.banner.Banner
import com.zenrarel.delivery.ui.MainActivity
import com.zenrarel.delivery.ui.PhotoViewActivity
import com.zenrarel.delivery.ui.WebViewActivity
import com.zenrarel.delivery.ui.bill.OrderDetailActivity
import com.zenrarel.delivery.ui.login.LoginActivity
import com.zenrarel.delivery.widget.BottomBarLayout
import com.zenrarel.delivery.widget.MyPhotoView
import com.zenrarel.delivery.widget.PhotoViewPager
import com.zenrarel.delivery.widget.TopTitleBar
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.mediaUrl
import stubs.backend.setLatestVersion
import java.time.Duration

/** The mine tab, logout, version check, web and photo viewers (J14, J52-J55, J90, J91). */
class MineTest : AppTest() {
    /** The backend is shared by the JVM's tests: leave it announcing no update. */
    @After
    fun noUpdate() = backend.setLatestVersion(34)

    /**
     * Runs main-looper tasks due within the next 50 ms, enough for tab switches and posted layout
     * passes but not for long timers.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun openMine(main: MainActivity = launchApp() as MainActivity): MainActivity {
        // Index 3 is the fourth bottom-bar child; mine below expects that tab's fragment at the
        // same index.
        main.findViewById<BottomBarLayout>(R.id.layout_bottom_bar).getChildAt(3).tap()
        settle()
        return main
    }

    /**
     * Relies on MainActivity keeping its tab fragments in a list in bottom-bar order, with
     * MineFragment at index 3.
     */
    private fun MainActivity.mine() = (fragments[3] as MineFragment).requireView()

    private fun <T : View> MainActivity.mineView(id: Int): T = mine().findViewById(id)

    /** Waits until the app has no request in flight and their replies have reached the main thread. */
    private fun waitIdleNetwork() {
        // Needs the app's Retrofit instance to exist already; its call factory is the OkHttpClient
        // whose dispatcher counts live calls.
        val client = RetrofitClient.retrofit!!.callFactory() as OkHttpClient
        // Zero running calls means no request is executing, but a finished call's callback may
        // still be queued for the main thread.
        waitFor { client.dispatcher.runningCallsCount() == 0 }
        // Five rounds of waitFor with 20 ms sleeps between them give replies handed off after the
        // dispatcher emptied time to reach the main thread before the caller asserts.
        repeat(5) { waitFor { true }; Thread.sleep(20) }
    }

    /**
     * Builds WebViewActivity straight from a url extra and an optional title extra, without going
     * through any screen that would start it.
     */
    private fun webView(url: String, title: String? = null) = Robolectric.buildActivity(WebViewActivity::class.java,
        Intent(app, WebViewActivity::class.java).putExtra("url", url).putExtra("title", title)).setup().visible().get()

    private fun WebViewActivity.title() = findViewById<TopTitleBar>(R.id.top_bar).title.text.toString()

    @Test
    fun profileShownOnEnteringTheTab() {
        val b = loggedIn()
        val main = launchApp() as MainActivity
        // The name changes on the backend after launch but before the tab opens, so seeing it
        // proves the tab fetches the profile again on entry.
        b.name = "新名字小馆"
        openMine(main)
        waitFor { main.mineView<TextView>(R.id.tv_name).text == "新名字小馆" }
        // The fetched name is also written into the stored session, not only shown.
        assertEquals("新名字小馆", UserSession.loadUserInfo(app).business_name)
        assertEquals("商家评价", main.mineView<TextView>(R.id.tv_commnet).text)
        assertEquals(View.VISIBLE, main.mineView<Banner<*, *>>(R.id.banner).visibility)
        val charges = main.mineView<RecyclerView>(R.id.rv_charge)
        // Calling settle inside the condition lets posted layout run between polls until the four
        // charge rows are laid out.
        waitFor { settle(); charges.childCount == 4 }
        assertEquals("0.00", charges.getChildAt(0).findViewById<TextView>(R.id.tv_money).text)
        assertEquals("当前版本：1.2.2(34)", main.mineView<TextView>(R.id.tv_version).text)
    }

    @Test
    fun logoutAfterConfirmingReturnsToLogin() {
        val b = loggedIn()
        val main = openMine()
        main.mineView<TextView>(R.id.tv_logout).tap()
        val dialog = ShadowDialog.getLatestDialog() as TwoButtonDialog
        assertEquals("退出登录", dialog.topTv.text)
        assertEquals("确定退出登录？", dialog.titleTv.text)
        // rightTv confirms the logout; the next test uses leftTv to cancel.
        dialog.rightTv.tap()
        waitFor { main.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertFalse(UserSession.isLoggedIn(app))
        // The server-side token is cleared as well, so logout goes through the backend rather than
        // only clearing local state.
        assertEquals("", b.token)
    }

    @Test
    fun cancellingLogoutKeepsTheSession() {
        val b = loggedIn()
        val main = openMine()
        main.mineView<TextView>(R.id.tv_logout).tap()
        (ShadowDialog.getLatestDialog() as TwoButtonDialog).leftTv.tap()
        // Waits out any request the cancel could have started before checking that the session is
        // intact.
        waitIdleNetwork()
        assertFalse(main.isFinishing)
        assertTrue(UserSession.isLoggedIn(app))
        assertTrue(b.token.isNotEmpty())
    }

    @Test
    fun noUpdateShowsNoDialog() {
        loggedIn()
        backend.setLatestVersion(34)
        // The served log is shared across the run, so only an increase after this launch proves a
        // new version check.
        val checks = backend.served.count { it == "main/version" }
        launchApp()
        waitFor { backend.served.count { it == "main/version" } > checks }
        waitIdleNetwork()
        // The app reports itself as version 34 (see the mine tab's version text), so an announced
        // 34 must not raise a VersionDialog.
        assertFalse(ShadowDialog.getLatestDialog() is VersionDialog)
    }

    @Test
    fun optionalUpdateOffersTheDownloadAndCanBeClosed() {
        loggedIn()
        backend.setLatestVersion(35, notes = listOf("修复已知问题", "优化订单提醒"))
        val main = launchApp() as MainActivity
        waitFor { ShadowDialog.getLatestDialog() is VersionDialog }
        val dialog = ShadowDialog.getLatestDialog() as VersionDialog
        // Each note ends with a newline, the last one included.
        assertEquals("修复已知问题\n优化订单提醒\n", dialog.messageView.text)
        assertEquals(View.VISIBLE, dialog.cancelView.visibility)
        // Install opens the download page in a browser through ACTION_VIEW, closes the dialog and
        // leaves the app running.
        dialog.findViewById<View>(R.id.tv_install).tap()
        val browser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(backend.mediaUrl("page/download-35"), browser.dataString)
        assertFalse(dialog.isShowing)
        assertFalse(main.isFinishing)
    }

    @Test
    fun forcedUpdateCannotBeDismissedAndClosesTheApp() {
        loggedIn()
        backend.setLatestVersion(35, force = true)
        val main = launchApp() as MainActivity
        waitFor { ShadowDialog.getLatestDialog() is VersionDialog }
        val dialog = ShadowDialog.getLatestDialog() as VersionDialog
        // Cancel is INVISIBLE rather than GONE, and back leaves the dialog showing; confirm is the
        // only way out and it finishes MainActivity.
        assertEquals(View.INVISIBLE, dialog.cancelView.visibility)
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        dialog.confirmView.tap()
        assertTrue(main.isFinishing)
    }

    @Test
    fun bannerAndH5EntryOpenTheWebViewer() {
        val b = loggedIn()
        val main = openMine()
        waitFor { main.mineView<TextView>(R.id.tv_commnet).text == "商家评价" }
        main.mineView<View>(R.id.layout_comment).tap()
        // The comment entry opens a page whose URL carries this business's id.
        assertEquals(backend.mediaUrl("page/comment-${b.id}"), shadowOf(main).nextStartedActivity.getStringExtra("url"))
        // ViewPager2's first child is its internal RecyclerView; banner pages only appear in it
        // after layout, hence settling while polling.
        val pager = main.mineView<Banner<*, *>>(R.id.banner).viewPager2.getChildAt(0) as ViewGroup
        waitFor { settle(); pager.childCount > 0 }
        pager.getChildAt(0).tap()
        val web = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals(backend.mediaUrl("page/banner-invite"), web.getStringExtra("url"))
    }

    @Test
    fun privacyPageOpensInTheWebViewer() {
        loggedIn()
        val main = openMine()
        main.mineView<TextView>(R.id.tv_privacy).tap()
        val intent = shadowOf(main).nextStartedActivity
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().visible().get()
        // With no title extra, the viewer shows the loaded URL as its title, so both checks use
        // the same string.
        val url = "https://privacy.example/v1/main/privacy1.html"
        assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        assertEquals(url, web.title())
    }

    @Test
    fun webViewerShowsTitlesStepsBackAndHandlesAppLinks() {
        val first = backend.mediaUrl("page/first")
        val web = webView(first, "活动")
        val wv = web.findViewById<WebView>(R.id.webview)
        assertEquals(first, shadowOf(wv).lastLoadedUrl)
        assertEquals("活动", web.title())
        // A title reported by the page replaces the title passed in the intent.
        shadowOf(wv).webChromeClient!!.onReceivedTitle(wv, "第二页")
        assertEquals("第二页", web.title())
        shadowOf(wv).pushEntryToHistory(first)
        shadowOf(wv).pushEntryToHistory(backend.mediaUrl("page/second"))
        // With two history entries, back steps the WebView back once instead of finishing the
        // activity.
        web.onBackPressed()
        assertEquals(1, shadowOf(wv).goBackInvocations)
        assertFalse(web.isFinishing)
        // orderdetail links are intercepted and open the detail screen; the part before '-'
        // becomes the order id, as in 30000002-ebe giving 30000002.
        assertTrue(shadowOf(wv).webViewClient.shouldOverrideUrlLoading(wv, "orderdetail://30000002-ebe"))
        val detail = shadowOf(web).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("30000002", detail.getStringExtra("wm_order_id_view"))
        // market links are also intercepted and passed on as an intent whose data is the unchanged
        // link.
        assertTrue(shadowOf(wv).webViewClient.shouldOverrideUrlLoading(wv, "market://details?id=x.y"))
        assertEquals("market://details?id=x.y", shadowOf(web).nextStartedActivity.dataString)
        web.findViewById<View>(R.id.tv_back).tap()
        assertTrue(web.isFinishing)
    }

    @Test
    fun closeButtonLeavesTheWebViewerEvenWithHistory() {
        val web = webView(backend.mediaUrl("page/first"))
        val wv = web.findViewById<WebView>(R.id.webview)
        shadowOf(wv).pushEntryToHistory("a")
        shadowOf(wv).pushEntryToHistory("b")
        // The close icon finishes the viewer without touching WebView history, unlike back.
        web.findViewById<View>(R.id.img_right).tap()
        assertTrue(web.isFinishing)
        assertEquals(0, shadowOf(wv).goBackInvocations)
    }

    @Test
    fun photoViewerOverSeveralImages() {
        // Three image URLs are passed; position 1 opens the viewer on the second.
        val images = arrayListOf("a", "b", "c").map { backend.mediaUrl("media/goods/$it.png") }
        val intent = Intent(app, PhotoViewActivity::class.java).putStringArrayListExtra("images", ArrayList(images))
            .putExtra("position", 1)
        val viewer = Robolectric.buildActivity(PhotoViewActivity::class.java, intent).setup().visible().get()
        val pager = viewer.findViewById<PhotoViewPager>(R.id.pager)
        assertEquals(1, pager.currentItem)
        // Pages are tagged with their index, so findViewWithTag finds page i; the result is null
        // until the pager has created it.
        fun page(i: Int) = pager.findViewWithTag<View>(i)
        // A page counts as loaded once its photo view holds a decoded BitmapDrawable and its
        // progress view is GONE.
        fun loaded(i: Int) = page(i)?.let {
            it.findViewById<MyPhotoView>(R.id.photoView).drawable is BitmapDrawable &&
                it.findViewById<View>(R.id.progress_img).visibility == View.GONE
        } == true
        waitFor { loaded(1) }
        // Moving to the third page requires that page to load as well.
        pager.currentItem = 2
        waitFor { loaded(2) }
        viewer.findViewById<View>(R.id.btnClose).tap()
        assertTrue(viewer.isFinishing)
    }
}
