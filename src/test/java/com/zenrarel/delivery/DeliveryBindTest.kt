/*
 * Exercises the delivery manager's bind and unbind dialogs, one delivery company at a time.
 * openManager logs a shop in, lets a test edit that shop's backend bindings first, moves the main
 * screen to its fourth page, taps the delivery-manager entry and rebuilds the started screen under
 * an ActivityController, so a test can pause and resume it. Each test then taps a channel row,
 * drives the DialogFragment shown under that company's tag through click and type, and checks the
 * bound list, the latest toast and the backend's bindings for shops "101" and "102". served()
 * limits request checks to what the screen asked for after its first load.
 */
package com.zenrarel.delivery

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.listener.LogoDialog
import com.zenrarel.delivery.ui.user.DeliveryManagerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.Business
import stubs.backend.authorizeChannel
import stubs.backend.bindings
import stubs.backend.settingState
import stubs.backend.uuCaptcha
import stubs.backend.uuSmsCode

/** Delivery-company bindings per shop (J65-J73), from Mine's 配送管理. */
class DeliveryBindTest : AppTest() {
    /**
     * Set by openManager; the tests read the backend's bindings for it afterwards.
     */
    private lateinit var me: Business
    /**
     * Kept so authorizeOpenedPage can pause and resume the same screen.
     */
    private lateinit var controller: ActivityController<DeliveryManagerActivity>
    private val screen get() = controller.get()

    /** Logs in (after [setup] on the fresh business), opens Mine's delivery manager and waits for the first shop's list. */
    private fun openManager(setup: (Business) -> Unit = {}): DeliveryManagerActivity {
        // setup runs after the login but before the screen loads, so the first list already shows
        // its changes.
        me = loggedIn().also(setup)
        val main = launchApp()
        // Page 3 of the main screen holds the tv_delivery_manager entry tapped next.
        main.findViewById<ViewPager>(R.id.viewpager).currentItem = 3
        main.findViewById<View>(R.id.tv_delivery_manager).tap()
        // Built from the intent the main screen started, so its extras reach the new screen.
        controller = Robolectric.buildActivity(DeliveryManagerActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible()
        waitFor { screen.bindAdapter.data.isNotEmpty() }
        // The backend's served list grows for the whole JVM, so its size here marks where this
        // screen's requests begin.
        servedBefore = backend.served.size
        return screen
    }

    private var servedBefore = 0
    /** The paths this test's screen asked the backend for since it opened. */
    private fun served() = backend.served.drop(servedBefore)

    /**
     * The bound channels' names in the order the adapter holds them, which some tests compare
     * exactly.
     */
    private fun bound() = screen.bindAdapter.data.map { it.name }

    /** Row [pos] of [rv] (a list or popup) as the screen laid it out. */
    private fun clickRow(rv: RecyclerView, pos: Int) {
        row(rv, pos).tap()
        // Runs what the click posted, such as showing a dialog, before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the channel [name] in the bound list or, failing that, the unbound one. */
    private fun tapChannel(name: String) {
        // A name in neither list gives -1 for the unbound lookup, and row then waits until it
        // times out.
        val inBound = screen.bindAdapter.data.indexOfFirst { it.name == name }
        if (inBound >= 0) clickRow(screen.findViewById(R.id.rv_bind), inBound)
        else clickRow(screen.findViewById(R.id.rv_unbind), screen.unbindAdapter.data.indexOfFirst { it.name == name })
    }

    /**
     * The cast fails with null when no fragment carries that tag.
     */
    private fun dialog(tag: String) = screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    /**
     * False both when the tag was never shown and once the dialog has been dismissed.
     */
    private fun open(tag: String) = screen.supportFragmentManager.findFragmentByTag(tag)?.isAdded == true
    /**
     * Idles after the tap so a dismiss or the next dialog the click posted has happened on return.
     */
    private fun DialogFragment.click(id: Int) = requireView().findViewById<View>(id).tap().also {
        shadowOf(Looper.getMainLooper()).idle()
    }
    /**
     * Sets the text directly, without the shown-and-sized checks that tap makes.
     */
    private fun DialogFragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id).setText(text)

    /** Picks the second shop (越秀店) in the title's shop list and waits for its bindings. */
    private fun showSecondShop() {
        screen.findViewById<View>(R.id.tv_title).tap()
        // The title's popup is the latest popup the app showed; its second row is the second shop.
        clickRow((shadowOf(screen.application).latestPopupWindow as PopupWindow).contentView.findViewById(R.id.rv_content), 1)
        // The second shop starts with only this one channel bound.
        waitFor { bound() == listOf("蜂鸟配送") }
    }

    /** The authorisation page the app opened, finished by the shop owner; back in the app the list reloads. */
    private fun authorizeOpenedPage() {
        // The authorisation page's address is the data of the activity the app started.
        val url = shadowOf(screen).nextStartedActivity.data.toString()
        // The backend records the channel as authorised and answers true when it recognises the
        // address.
        assertTrue(backend.authorizeChannel(url))
        // The list reloads on resume, as it does when the owner comes back from the page.
        controller.pause().resume()
    }

    @Test
    fun j65ListShowsEachShopsBindings() {
        openManager()
        assertEquals("旺铺小馆(天河店)", screen.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
        assertEquals(listOf("达达快送", "美团跑腿"), bound())
        // The first row's notice image opens a LogoDialog titled with that channel's name.
        row(screen.findViewById(R.id.rv_bind), 0).findViewById<View>(R.id.noticeImg).tap()
        assertEquals("达达快送", (ShadowDialog.getLatestDialog() as LogoDialog).titleTv.text.toString())
        screen.findViewById<View>(R.id.tv_title).tap()
        val popup = shadowOf(screen.application).latestPopupWindow as PopupWindow
        clickRow(popup.contentView.findViewById(R.id.rv_content), 1)
        waitFor { bound() == listOf("蜂鸟配送") }
        assertEquals("旺铺小馆(越秀店)", screen.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun j66DadaUnbindsAndBindsAgainThroughItsAuthorisationPage() {
        openManager()
        tapChannel("达达快送")
        dialog("DD").click(R.id.tv_unbind_ok)
        waitFor { "达达快送" !in bound() }
        assertFalse("dada" in backend.bindings(me, "101"))
        tapChannel("达达快送")
        dialog("DD").click(R.id.tv_bind)
        waitFor { !open("DD") }
        authorizeOpenedPage()
        waitFor { "达达快送" in bound() }
    }

    @Test
    fun dadaSettlingInNeedsTheShopCodeAndBindsTheStoreNumber() {
        // Removing dada before the screen loads makes its dialog offer binding instead of
        // unbinding.
        openManager { backend.settingState(it).bindings["101"]!!.remove("dada") }
        tapChannel("达达快送")
        // layout_way2 picks the second way, so tv_bind opens the "dd2" form rather than the
        // authorisation page.
        dialog("DD").click(R.id.layout_way2)
        dialog("DD").click(R.id.tv_bind)
        val apply = dialog("dd2")
        apply.click(R.id.tv_bind_ok)
        // An empty shop code is refused with a toast, and the dialog stays open.
        assertEquals("商户编码不能为空", ShadowToast.getTextOfLatestToast())
        apply.type(R.id.et_shop_code, "M100"); apply.type(R.id.et_shop_no, "S200"); apply.type(R.id.et_phone, "13800001111")
        apply.click(R.id.tv_bind_ok)
        waitFor { !open("dd2") }
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
        // The backend stores the store number typed, not the shop code.
        assertEquals("S200", backend.bindings(me, "101")["dada"])
    }

    @Test
    fun j67FengniaoPlatformBindsThroughItsAuthorisationPage() {
        openManager()
        tapChannel("蜂鸟配送")
        dialog("fn_choice").click(R.id.layout_way2)
        dialog("fn_choice").click(R.id.tv_bind)
        dialog("Fn").click(R.id.tv_bind_ok)
        waitFor { !open("Fn") }
        authorizeOpenedPage()
        waitFor { "蜂鸟配送" in bound() }
    }

    @Test
    fun unbindingActsOnTheShopChosenInTheTitle() {
        openManager()
        showSecondShop()
        tapChannel("蜂鸟配送")
        dialog("Fn").click(R.id.tv_unbind_ok)
        waitFor { bound().isEmpty() }
        assertTrue(backend.bindings(me, "102").isEmpty())
        // The first shop keeps both its bindings, so the unbind used the shop picked in the title.
        assertEquals(setOf("dada", "mtpt"), backend.bindings(me, "101").keys)
    }

    @Test
    fun aBindFromTheSecondShopLandsOnItAndItsReloadedList() {
        openManager()
        showSecondShop()
        tapChannel("蜂鸟众包")
        dialog("fn_choice").click(R.id.tv_bind)
        dialog("fnzb").click(R.id.tv_bind_ok)
        waitFor { "蜂鸟众包" in bound() }
        // The reloaded list puts the new binding after the one the second shop already had.
        assertEquals(listOf("蜂鸟配送", "蜂鸟众包"), bound())
        assertEquals(setOf("fnpt", "fnzb"), backend.bindings(me, "102").keys)
        assertEquals(setOf("dada", "mtpt"), backend.bindings(me, "101").keys)
    }

    @Test
    fun j68FengniaoCrowdsourcingBinds() {
        openManager()
        tapChannel("蜂鸟众包")
        dialog("fn_choice").click(R.id.tv_bind)
        dialog("fnzb").click(R.id.tv_bind_ok)
        waitFor { "蜂鸟众包" in bound() }
        assertFalse(open("fnzb"))
    }

    @Test
    fun j69MeituanDeliveryUnbinds() {
        openManager()
        tapChannel("美团跑腿")
        dialog("mt").click(R.id.tv_unbind_ok)
        waitFor { "美团跑腿" !in bound() }
        assertFalse(open("mt"))
        // An unbound channel moves to the unbound list instead of disappearing.
        assertTrue(screen.unbindAdapter.data.any { it.name == "美团跑腿" })
    }

    @Test
    fun j70ShansongBindsThroughItsAuthorisationPage() {
        openManager()
        tapChannel("闪送")
        dialog("SS").click(R.id.tv_bind_ok)
        waitFor { !open("SS") }
        authorizeOpenedPage()
        waitFor { "闪送" in bound() }
    }

    @Test
    fun shansongUnbindClosesAndReloads() {
        // Starts with 闪送 bound to shop "101", so its dialog offers unbinding.
        openManager { backend.settingState(it).bindings["101"]!!["ss"] = "SS1" }
        tapChannel("闪送")
        dialog("SS").click(R.id.tv_unbind_ok)
        waitFor { "闪送" !in bound() }
        assertFalse(open("SS"))
    }

    @Test
    fun j71SfBindsTheShopIdTypedAndRefusesAnEmptyOne() {
        openManager()
        tapChannel("顺丰同城")
        dialog("sf").click(R.id.layout_way2)
        dialog("sf").click(R.id.tv_bind)
        val account = dialog("sf")
        // With et_name empty the tap sends nothing, which served() shows after the idle.
        account.click(R.id.tv_bind)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("setting/bindingsf" in served())
        account.type(R.id.et_name, "SF778899")
        account.click(R.id.tv_bind)
        waitFor { "顺丰同城" in bound() }
        assertEquals("SF778899", backend.bindings(me, "101")["sf"])
    }

    @Test
    fun sfOneTapCreatesTheStore() {
        openManager()
        tapChannel("顺丰同城")
        // Without choosing the second way, tv_bind creates a store on the backend, as the toast
        // reports.
        dialog("sf").click(R.id.tv_bind)
        waitFor { "顺丰同城" in bound() }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已创建顺丰同城店铺"))
        assertFalse(open("sf"))
    }

    @Test
    fun sfUnbindSendsZero() {
        openManager { backend.settingState(it).bindings["101"]!!["sf"] = "SF1" }
        tapChannel("顺丰同城")
        // The dialog opens filled with the id stored for the channel.
        assertEquals("SF1", dialog("sf").requireView().findViewById<EditText>(R.id.et_name).text.toString())
        dialog("sf").click(R.id.tv_stop)
        waitFor { "顺丰同城" !in bound() }
        assertNull(backend.bindings(me, "101")["sf"])
    }

    @Test
    fun j72UuBindsWithTheSmsCode() {
        openManager()
        tapChannel("UU跑腿")
        val uu = dialog("uu")
        uu.type(R.id.et_phone, "13900002222")
        uu.click(R.id.tv_send_code)
        waitFor { ShadowToast.getTextOfLatestToast() == "发送成功" }
        // The code is read back from the backend, the one it sent for this phone.
        uu.type(R.id.et_code, backend.uuSmsCode(me, "13900002222")!!)
        uu.click(R.id.tv_bind_ok)
        waitFor { "UU跑腿" in bound() }
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
        assertEquals("13900002222", backend.bindings(me, "101")["uu"])
    }

    @Test
    fun uuAsksForTheImageCaptchaFromTheSecondSms() {
        openManager()
        tapChannel("UU跑腿")
        val uu = dialog("uu")
        uu.type(R.id.et_phone, "13900003333")
        uu.click(R.id.tv_send_code)
        waitFor { backend.uuSmsCode(me, "13900003333") != null }
        // Moves on to the image captcha, which the dialog loads into img_code.
        uu.click(R.id.tv_code_next)
        val img = uu.requireView().findViewById<ImageView>(R.id.img_code)
        waitFor { img.drawable != null }
        val first = backend.uuSmsCode(me, "13900003333")
        uu.type(R.id.et_img_code, backend.uuCaptcha(me)!!)
        uu.click(R.id.tv_send_code)
        // A different code shows that the second send, carrying the captcha, went through.
        waitFor { backend.uuSmsCode(me, "13900003333") != first }
    }

    @Test
    fun uuRefusesAnEmptyPhoneAndAWrongCode() {
        openManager()
        tapChannel("UU跑腿")
        val uu = dialog("uu")
        uu.click(R.id.tv_send_code)
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        // An empty phone is refused before any request is made.
        assertFalse("delivery/bindinguusendmsg" in served())
        uu.type(R.id.et_phone, "13900004444")
        // No code was sent for this phone, so any code typed is wrong and the dialog stays open.
        uu.type(R.id.et_code, "000000")
        uu.click(R.id.tv_bind_ok)
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertTrue(open("uu"))
    }

    @Test
    fun uuUnbinds() {
        openManager { backend.settingState(it).bindings["101"]!!["uu"] = "13900005555" }
        tapChannel("UU跑腿")
        dialog("uu").click(R.id.tv_unbind_ok)
        waitFor { "UU跑腿" !in bound() }
        // The preset binding is removed and the screen reports it with this toast.
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun j73MixedDeliveryOpens() {
        openManager()
        tapChannel("聚合配送")
        // Confirming adds 聚合配送 to the bound list and closes the dialog.
        dialog("mix").click(R.id.tv_bind_ok)
        waitFor { "聚合配送" in bound() }
        assertFalse(open("mix"))
    }
}
