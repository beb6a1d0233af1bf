/*
 * Drives the launch, privacy, log-in and registration screens under Robolectric against the shared
 * fake backend, tapping views and pumping the main looper as a user would. Tests reach their
 * screen through openLogin or openReg, which build on each other: openReg taps register on an
 * agreed login screen and rebuilds RegActivity from the intent the app tried to start, because
 * Robolectric only records started activities. Pickers are driven by waiting for their lists to
 * fill and then tapping the row whose text matches. Replies are awaited with waitFor on toasts,
 * view-model values, backend state or the screen finishing, never by fixed delays alone.
 */
package com.zenrarel.delivery

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.AddressPickerDialog
import app.ui.listener.CategoryPickerDialog
import app.ui.listener.MessageDialog
import app.ui.listener.WebDialog
import com.zenrarel.delivery.ui.MainActivity
import com.zenrarel.delivery.ui.login.LoginActivity
import com.zenrarel.delivery.ui.login.RegActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.addBusiness
import stubs.backend.smsCode
import java.time.Duration

/** Launch routing, log-in and registration (J01-J13). */
class LoginTest : AppTest() {
    /**
     * Looked up again on each access from the "user" file, where the app keeps the token, business
     * name and launch config; tests check stored state here rather than only in the UI.
     */
    private val prefs get() = app.getSharedPreferences("user", Context.MODE_PRIVATE)

    /**
     * Typed findViewById shortcut: the type argument at the call, as in
     * v<EditText>(R.id.et_phone), decides the cast, so a wrong type fails with a
     * ClassCastException where the view is used.
     */
    private fun <T : View> android.app.Activity.v(id: Int): T = findViewById(id)

    /** The login screen; unless [agree] is false, the privacy dialog over it is agreed to first (J02). */
    private fun openLogin(agree: Boolean = true) = (launchApp() as LoginActivity).also {
        // Tapping iv_refresh dismisses the privacy WebDialog and leaves the login screen running
        // (see the j02 refresh test); without it the dialog would stay over the login fields.
        if (agree) (ShadowDialog.getLatestDialog() as WebDialog).findViewById<View>(R.id.iv_refresh).tap()
    }

    /** J06: Login's tv_register opens RegActivity; it is built from the intent the app started. */
    private fun openReg(): RegActivity {
        val login = openLogin()
        login.v<View>(R.id.tv_register).tap()
        // The start is only recorded on the activity's shadow, so the intent is taken from there
        // and checked to target RegActivity before a real activity is built from it.
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(RegActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(RegActivity::class.java, intent).setup().visible().get()
    }

    /** Taps the row of [rv] (laid out in its dialog) that shows [text]. */
    private fun clickRow(rv: RecyclerView, text: String) {
        // Both conditions are needed: data alone is not enough, because a row can only be found by
        // its text once the RecyclerView has laid out and bound child views.
        waitFor { rv.adapter!!.itemCount > 0 && rv.childCount > 0 }
        // Depth-first match on exact text in the row or any descendant TextView; if no laid-out
        // row matches, first throws NoSuchElementException, which also happens when the wanted row
        // lies outside the laid-out range.
        fun shows(v: View): Boolean = (v is TextView && v.text.toString() == text) ||
            (v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it)) })
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { shows(it) }.tap()
        // Idling runs the click handler and any follow-up the tap posts, so the next level or the
        // closing dialog is in place before the caller continues.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** J08: picks province, city and district in the region picker. */
    private fun pickRegion(reg: RegActivity, vararg names: String) {
        reg.v<View>(R.id.tv_shop_address).tap()
        shadowOf(Looper.getMainLooper()).idle()
        // Idling first lets the fragment transaction commit; only then can the picker be found by
        // its "address" tag.
        val picker = reg.supportFragmentManager.findFragmentByTag("address") as AddressPickerDialog
        val rv = picker.requireView().findViewById<RecyclerView>(R.id.rv_content)
        for (name in names) {
            // Each level's list loads after the previous tap, so this waits until the current data
            // holds name; for example, the city list is only searched once the province has been
            // picked.
            waitFor { picker.adapter.data.any { (it as com.zenrarel.delivery.entity.UserAddressEntry).name == name } }
            clickRow(rv, name)
        }
    }

    /** J09: picks a first- and a second-level category. */
    private fun pickCategory(reg: RegActivity, first: String, second: String) {
        reg.v<View>(R.id.tv_category).tap()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = reg.supportFragmentManager.findFragmentByTag("category") as CategoryPickerDialog
        // The left list holds the first level; tapping a row there loads the matching second level
        // into the right list, which clickRow then waits on.
        clickRow(picker.requireView().findViewById(R.id.rv_left), first)
        clickRow(picker.requireView().findViewById(R.id.rv_right), second)
        // tv_ok hands the choice back to the registration screen, which shows it as
        // "first-second", as the j09 test checks.
        picker.requireView().findViewById<View>(R.id.tv_ok).tap()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun sendCode(screen: android.app.Activity, phone: String) {
        screen.v<EditText>(R.id.et_phone).setText(phone)
        screen.v<View>(R.id.tv_send).tap()
        // Returns on any toast at all, success or refusal, so callers compare the text or reset
        // toasts beforehand.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
    }

    @Test
    fun j01_launchWithTokenOpensMainAndSavesConfig() {
        // With a session already stored, launch routes straight to MainActivity; the saved
        // config_is_socket value shows that launch also fetched and stored server config.
        loggedIn()
        assertEquals(MainActivity::class.java, launchApp().javaClass)
        assertEquals("1", prefs.getString("config_is_socket", null))
    }

    @Test
    fun j02_privacyDialogLoadsPageAndCloseFinishesLogin() {
        // agree = false leaves the privacy dialog up so its own buttons can be tested.
        val login = openLogin(agree = false)
        val dialog = ShadowDialog.getLatestDialog() as WebDialog
        assertTrue(dialog.isShowing)
        assertEquals("https://api.example/v1/main/privacy1.html", shadowOf(dialog.webView).lastLoadedUrl)
        // Closing declines the policy: the dialog goes away and the login activity finishes with
        // it.
        dialog.findViewById<View>(R.id.tv_close).tap()
        assertFalse(dialog.isShowing)
        assertTrue(login.isFinishing)
    }

    @Test
    fun j02_privacyDialogRefreshOnlyDismissesAndCannotBeCancelled() {
        val login = openLogin(agree = false)
        val dialog = ShadowDialog.getLatestDialog() as WebDialog
        // Not cancelable, so back presses and outside taps cannot get past the choice.
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.findViewById<View>(R.id.iv_refresh).tap()
        assertFalse(dialog.isShowing)
        assertFalse(login.isFinishing)
    }

    @Test
    fun j03_loginCodeIsSentAndCountdownRunsSixtySeconds() {
        val b = backend.addBusiness(newPhone(), "测试店铺")
        val login = openLogin()
        sendCode(login, b.phone)
        assertEquals("验证码已发送，请注意查收", ShadowToast.getTextOfLatestToast())
        // The stub has a code recorded for this phone, so a real send request reached the backend.
        assertTrue(backend.smsCode(b.phone) != null)
        assertFalse(login.v<View>(R.id.tv_send).isEnabled)
        // Advances the clock one second past the sixty-second countdown; the button must be
        // disabled before this and enabled after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(login.v<View>(R.id.tv_send).isEnabled)
    }

    @Test
    fun j03_emptyPhoneSendsNothingAndUnknownPhoneIsRefused() {
        val login = openLogin()
        // An empty phone must not start a request; the view model's loading flag stays false.
        login.v<View>(R.id.tv_send).tap()
        assertEquals(false, login.viewModel.loading.value)
        val phone = newPhone()
        sendCode(login, phone)
        // Login refuses unregistered numbers: a refusal toast, no code on the backend and the send
        // button left enabled.
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast())
        assertNull(backend.smsCode(phone))
        assertTrue(login.v<View>(R.id.tv_send).isEnabled)
    }

    @Test
    fun j03_aNewLoginScreenDoesNotReplayTheLastOnesCode() {
        val b = backend.addBusiness(newPhone(), "测试店铺")
        sendCode(openLogin(), b.phone)
        // Clearing toasts means any toast seen on the second screen must come from that screen.
        ShadowToast.reset()
        val again = openLogin() // e.g. after logging out
        // A fresh login screen must not carry over the previous screen's countdown or show its
        // "sent" toast again.
        assertTrue(again.v<View>(R.id.tv_send).isEnabled)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun j04_logInSavesTokenAndOpensMain() {
        val b = backend.addBusiness(newPhone(), "测试店铺")
        val login = openLogin()
        sendCode(login, b.phone)
        // Enters the exact code the backend issued, read back from the stub.
        login.v<EditText>(R.id.et_code).setText(backend.smsCode(b.phone))
        login.v<View>(R.id.tv_ok).tap()
        // Finishing marks that the login reply was handled; only then are the started activity and
        // the stored token and name checked.
        waitFor { login.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertEquals(b.token, prefs.getString("token", null))
        assertEquals(b.name, prefs.getString("business_name", null))
    }

    @Test
    fun j04_okNeedsElevenDigitsAndFourCodeCharsAndWrongCodeIsRefused() {
        val b = backend.addBusiness(newPhone(), "测试店铺")
        val login = openLogin()
        sendCode(login, b.phone)
        // "0000" has the four characters OK needs, although it is not the issued code.
        login.v<EditText>(R.id.et_code).setText("0000")
        assertTrue(login.v<View>(R.id.tv_ok).isEnabled)
        // Ten digits disable OK even though a code is present.
        login.v<EditText>(R.id.et_phone).setText(b.phone.drop(1))
        assertFalse(login.v<View>(R.id.tv_ok).isEnabled)
        login.v<EditText>(R.id.et_phone).setText(b.phone)
        login.v<View>(R.id.tv_ok).tap()
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(login.isFinishing)
        // A refused code stores no token, so the default "" comes back.
        assertEquals("", prefs.getString("token", ""))
    }

    @Test
    fun j05_eyeTogglesCodeBetweenShownAndHidden() {
        val login = openLogin()
        val code = login.v<EditText>(R.id.et_code)
        // The eye toggle swaps inputType between two values; a second tap must restore the first
        // one exactly.
        assertEquals(144, code.inputType)
        login.v<View>(R.id.img_eya).tap()
        assertEquals(129, code.inputType)
        login.v<View>(R.id.img_eya).tap()
        assertEquals(144, code.inputType)
    }

    @Test
    fun j06_j07_registrationOpensWithItsInfo() {
        val reg = openReg()
        // tv_desc is filled from the registration info reply, so the test waits for it before
        // comparing title and description.
        waitFor { reg.v<TextView>(R.id.tv_desc).text.isNotEmpty() }
        assertEquals("商家入驻", reg.v<TextView>(R.id.tv_title).text.toString())
        assertEquals("填写信息后即可开通配送服务", reg.v<TextView>(R.id.tv_desc).text.toString())
    }

    @Test
    fun j08_regionPickerWalksProvinceCityDistrict() {
        val reg = openReg()
        pickRegion(reg, "广东省", "深圳市", "南山区")
        assertEquals("广东省深圳市南山区", reg.v<TextView>(R.id.tv_shop_address).text.toString())
        // selectedAddress reflects the last level picked, so its id is the district's.
        assertEquals("440305", reg.selectedAddress!!.id)
    }

    @Test
    fun j09_categoryPickerShowsBothLevels() {
        val reg = openReg()
        // Categories arrive with registerInfo; opening the picker before that would show empty
        // lists.
        waitFor { reg.viewModel.registerInfo.value != null }
        pickCategory(reg, "零售", "生鲜")
        assertEquals("零售-生鲜", reg.v<TextView>(R.id.tv_category).text.toString())
    }

    @Test
    fun j10_serviceQrShowsCustomerMessage() {
        val reg = openReg()
        waitFor { reg.viewModel.registerInfo.value != null }
        reg.v<View>(R.id.img_right).tap()
        val dialog = ShadowDialog.getLatestDialog() as MessageDialog
        assertTrue(dialog.isShowing)
        assertEquals("联系客服", dialog.titleView.text.toString())
        assertEquals("扫码添加客服微信", dialog.confirmView.text.toString())
        // The service QR opens as a MessageDialog, while the inline img_service view stays GONE.
        assertEquals(View.GONE, reg.v<View>(R.id.img_service).visibility)
    }

    @Test
    fun j11_registrationCodeNeedsElevenCharacters() {
        val reg = openReg()
        val phone = newPhone()
        reg.v<EditText>(R.id.et_phone).setText(phone.drop(1))
        reg.v<View>(R.id.tv_send).tap()
        // A ten-character phone sends nothing, so the button never enters its countdown.
        assertTrue(reg.v<View>(R.id.tv_send).isEnabled)
        sendCode(reg, phone)
        assertEquals("验证码已发送，请注意查收", ShadowToast.getTextOfLatestToast())
        // This phone has no business, yet a code is issued: registration sends codes to
        // unregistered numbers, unlike login.
        assertTrue(backend.smsCode(phone, 1) != null)
        assertFalse(reg.v<View>(R.id.tv_send).isEnabled)
    }

    @Test
    fun j12_submitRegistersShopWithPickedRegionAndReturnsToLogin() {
        val reg = openReg()
        val phone = newPhone()
        waitFor { reg.viewModel.registerInfo.value != null }
        pickRegion(reg, "广东省", "深圳市", "南山区")
        pickCategory(reg, "零售", "生鲜")
        reg.v<EditText>(R.id.et_shop_name).setText("新店")
        sendCode(reg, phone)
        reg.v<EditText>(R.id.et_code).setText(backend.smsCode(phone, 1))
        // With region, category, shop name, phone and code all set, OK must be enabled.
        assertTrue(reg.v<View>(R.id.tv_ok).isEnabled)
        reg.v<View>(R.id.tv_ok).tap()
        waitFor { reg.isFinishing }
        val shop = backend.business(phone)!!
        // The backend stores the whole province, city and district id chain, not only the district
        // id.
        assertEquals(listOf("44", "4403", "440305"), shop.regionIds)
        assertEquals("22", shop.category)
        // Registering does not log in: no token is stored.
        assertEquals("", prefs.getString("token", ""))
        // Building another registration screen in the same process must give a live screen, not
        // one that closes on arrival.
        assertFalse(openReg().isFinishing) // a second registration in the same run starts afresh
    }

    @Test
    fun j12_wrongRegistrationCodeIsRefused() {
        val reg = openReg()
        val phone = newPhone()
        waitFor { reg.viewModel.registerInfo.value != null }
        pickRegion(reg, "广东省", "广州市", "天河区")
        pickCategory(reg, "餐饮", "快餐")
        reg.v<EditText>(R.id.et_shop_name).setText("新店")
        sendCode(reg, phone)
        reg.v<EditText>(R.id.et_code).setText("0000")
        reg.v<View>(R.id.tv_ok).tap()
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(reg.isFinishing)
        // A refused code creates no business on the backend.
        assertNull(backend.business(phone))
    }

    @Test
    fun j13_tokenErrorSendsUserBackToLogin() {
        val b = loggedIn()
        // Blanking the server-side token makes the next authenticated request fail with a token
        // error.
        b.token = "" // the session ended on the server (e.g. logged in elsewhere)
        // Launch still sends the stored token to the server; the token error sends the user to
        // LoginActivity with a toast and clears the stored token.
        assertEquals(LoginActivity::class.java, launchApp().javaClass)
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast())
        assertEquals("", prefs.getString("token", ""))
    }
}
