/*
 * Robolectric tests that drive the platform-store, sub-account and account-QR screens by tapping
 * real views, with the stubs.backend helpers seeding and inspecting server-side state. Each test
 * starts from loggedIn, whose result is handed to those helpers, builds the screen, waits with
 * waitFor for asynchronous loads, then asserts on adapter data, started intents, toasts and
 * backend state. idle runs queued main-looper work so layouts and fragment commits land before
 * views are read.
 */
package com.zenrarel.delivery

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.base.UserSession
import app.delivery.order.ui.MineFragment
import app.ui.listener.TwoButtonDialog
import app.ui.listener3.PlatformNavFragment
import com.zenrarel.delivery.entity.AccountContentEntry
import com.zenrarel.delivery.entity.ShopEntity
import com.zenrarel.delivery.ui.MainActivity
import com.zenrarel.delivery.ui.login.LoginActivity
import com.zenrarel.delivery.ui.user.AccountActivity
import com.zenrarel.delivery.ui.user.AccountAddActivity
import com.zenrarel.delivery.ui.user.PlatformMangerActivity
import com.zenrarel.delivery.ui.user.ServiceQrActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.addSubAccount
import stubs.backend.bindPlatformStore
import stubs.backend.platformStores
import stubs.backend.smsCode
import stubs.backend.subAccounts

/** Takeaway-platform stores, sub-accounts, the account QR page and deregistration (J15, J59-J64). */
class AccountsTest : AppTest() {

    /**
     * Runs the tasks queued on the main looper, so posted layout passes and fragment commits take
     * effect before views are read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps row [position] of [rv] as the screen or dialog laid it out. */
    private fun clickRow(rv: RecyclerView, position: Int) {
        // Layout must run first: findViewHolderForAdapterPosition returns null for rows not yet
        // laid out, and the !! would then throw.
        idle()
        rv.findViewHolderForAdapterPosition(position)!!.itemView.tap()
        idle()
    }

    // ------------------------------------------------------------ takeaway platforms (J59)

    private fun platforms(): ActivityController<PlatformMangerActivity> {
        val ctl = Robolectric.buildActivity(PlatformMangerActivity::class.java, Intent(app, PlatformMangerActivity::class.java)).setup().visible()
        // Ready once three pages exist and the first two have store rows; the third page is not
        // waited on.
        waitFor { ctl.get().pages.size == 3 && (0..1).all { ctl.get().page(it).adapter.data.isNotEmpty() } }
        quiet()
        return ctl
    }

    private fun PlatformMangerActivity.page(i: Int) = pages[i] as PlatformNavFragment
    private fun PlatformNavFragment.stores() = adapter.data.map { (it as ShopEntity).business_name }

    @Test
    fun mineOpensThePlatformsAndTheAccounts() {
        loggedIn()
        val main = launchApp() as MainActivity
        // Selects the fourth page directly; fragments[3] must be the MineFragment for the cast
        // below.
        main.findViewById<ViewPager>(R.id.viewpager).currentItem = 3
        val mine = (main.fragments[3] as MineFragment).requireView()
        mine.findViewById<View>(R.id.tv_platform_manager).tap()
        // nextStartedActivity removes the intent it returns, so the second check sees only the
        // second tap's start.
        assertEquals(PlatformMangerActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        mine.findViewById<View>(R.id.tv_shop_manager).tap()
        assertEquals(AccountActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun bindStoreThroughThePlatformsAuthorisationPage() {
        val b = loggedIn()
        val ctl = platforms()
        val p = ctl.get()
        assertEquals(listOf("美团外卖", "饿了么", "京东到家"), p.navAdapter.data.map { it.name })
        // Page 0 already holds one bound store before any binding in this test.
        assertEquals(listOf("旺铺小馆(天河店)"), p.page(0).stores())
        p.page(0).requireView().findViewById<View>(R.id.tv_ok).tap()
        // The authorisation page may be started from the application or from the activity, so both
        // shadows are checked.
        val page = shadowOf(app).nextStartedActivity ?: shadowOf(p).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(p.page(0).navEntry!!.grant_url, page.dataString)
        backend.bindPlatformStore(b, "mt", "MT900001")   // what the platform's page does once the owner agrees
        // Relies on resume refetching the stores; the wait expects the newly bound store as a
        // second row.
        ctl.pause().resume()
        waitFor { p.page(0).adapter.data.size == 2 }
    }

    @Test
    fun bindStoreWithAGrantCode() {
        val b = loggedIn()
        val p = platforms().get()
        // Tapping the second menu row must switch the pager to page 1.
        clickRow(p.findViewById(R.id.rv_menu), 1)
        assertEquals(1, p.findViewById<ViewPager>(R.id.viewpager).currentItem)
        p.page(1).requireView().findViewById<View>(R.id.tv_ok).tap()
        idle()
        // The bind dialog lives in the page's child fragment manager under tag "bind"; the idle
        // above lets that transaction commit.
        val dialog = p.page(1).childFragmentManager.findFragmentByTag("bind") as DialogFragment
        // With the code field still empty, the tap only shows the fill-in toast.
        dialog.requireView().findViewById<View>(R.id.tv_bind).tap()
        assertEquals("请填写复制的内容后再点击【确定】", ShadowToast.getTextOfLatestToast())
        dialog.requireView().findViewById<EditText>(R.id.et_bind_code).setText("ELE20001")
        dialog.requireView().findViewById<View>(R.id.tv_bind).tap()
        // Success shows as the fragment's dialog being cleared on dismissal.
        waitFor { dialog.dialog == null }
        assertTrue(backend.platformStores(b, "ebe").any { it.id == "ELE20001" })
        // A view intent for this platform's grant_url must have been started during the flow, from
        // either the application or the activity.
        assertEquals(p.page(1).navEntry!!.grant_url, (shadowOf(app).nextStartedActivity ?: shadowOf(p).nextStartedActivity).dataString)
    }

    @Test
    fun aWrongGrantCodeIsRefused() {
        val b = loggedIn()
        val p = platforms().get()
        p.findViewById<ViewPager>(R.id.viewpager).currentItem = 1
        p.page(1).requireView().findViewById<View>(R.id.tv_ok).tap()
        idle()
        val dialog = p.page(1).childFragmentManager.findFragmentByTag("bind") as DialogFragment
        // This code is expected to come back with the 该门店已绑定 toast instead of binding.
        dialog.requireView().findViewById<EditText>(R.id.et_bind_code).setText("8000102")
        dialog.requireView().findViewById<View>(R.id.tv_bind).tap()
        waitFor { ShadowToast.getTextOfLatestToast() == "该门店已绑定" }
        // A refused code leaves the dialog up for another try.
        assertTrue(dialog.dialog!!.isShowing)
        assertEquals(1, backend.platformStores(b, "ebe").size)
    }

    // ------------------------------------------------------------ sub-accounts (J60-J64, J15)

    private fun accounts(): ActivityController<AccountActivity> {
        val ctl = Robolectric.buildActivity(AccountActivity::class.java, Intent(app, AccountActivity::class.java)).setup().visible()
        waitFor { ctl.get().adapter.data.isNotEmpty() }
        return ctl
    }

    private fun AccountActivity.rows() = adapter.data.map { it as AccountContentEntry }

    /** Taps row [position] of the account list and opens the screen it asks for. */
    private fun <T : android.app.Activity> open(list: AccountActivity, position: Int, cls: Class<T>): ActivityController<T> {
        clickRow(list.findViewById(R.id.rv_content), position)
        // Pops the intent the tap started; the same intent builds the next screen, so its extras
        // arrive as the list set them.
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().visible()
    }

    @Test
    fun listSubAccounts() {
        val b = loggedIn()
        backend.addSubAccount(b, "13700000001", listOf("101"))
        val rows = accounts().get().rows()
        // The logged-in account's own phone comes first, then the seeded sub-account.
        assertEquals(listOf(b.phone, "13700000001"), rows.map { it.phone })
        assertEquals("子账号(旺铺小馆(天河店))", rows[1].title)
    }

    @Test
    fun addSubAccountRefusesAWrongCode() {
        val b = loggedIn()
        val list = accounts().get()
        list.findViewById<View>(R.id.tv_ok).tap()
        val add = Robolectric.buildActivity(AccountAddActivity::class.java, shadowOf(list).nextStartedActivity).setup().visible().get()
        // Waits for the two shop choices to load before filling the form.
        waitFor { add.addViewModel.shopMenus.value?.size == 2 }
        add.findViewById<EditText>(R.id.et_phone).setText("13700000002")
        add.findViewById<View>(R.id.tv_send_code).tap()
        waitFor { ShadowToast.getTextOfLatestToast() == "短信已发送，请注意查收" }
        add.findViewById<EditText>(R.id.et_code).setText("000000")
        add.findViewById<View>(R.id.tv_ok).tap()
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // A refused code must leave the screen open for a retry.
        assertFalse(add.isFinishing)
        add.findViewById<EditText>(R.id.et_code).setText(backend.smsCode("13700000002", 2))
        add.findViewById<View>(R.id.tv_ok).tap()
        waitFor { add.isFinishing }
        // With no shop picked in the form, the saved sub-account is expected to hold both loaded
        // shops.
        assertEquals(listOf("101", "102"), backend.subAccounts(b).single().shopIds)
    }

    @Test
    fun sendingACodeNeedsAPhone() {
        loggedIn()
        // Counts earlier sendvcode requests so the check below proves the empty-phone tap sent
        // none.
        val sent = backend.served.count { it == "business/sendvcode" }
        val add = Robolectric.buildActivity(AccountAddActivity::class.java, Intent(app, AccountAddActivity::class.java)).setup().visible().get()
        add.findViewById<View>(R.id.tv_send_code).tap()
        assertEquals("登录账号不能为空", ShadowToast.getTextOfLatestToast())
        assertEquals(sent, backend.served.count { it == "business/sendvcode" })
    }

    @Test
    fun changeASubAccountsShops() {
        val b = loggedIn()
        backend.addSubAccount(b, "13700000003")
        val edit = open(accounts().get(), 1, AccountAddActivity::class.java).get()
        // Opening from a row rather than tv_ok gives the edit mode, checked by its title and
        // hidden phone field.
        assertEquals("修改子账号", edit.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.GONE, edit.findViewById<View>(R.id.layout_phone).visibility)
        waitFor { edit.addViewModel.shopMenus.value?.size == 2 }
        edit.findViewById<View>(R.id.tv_shop_name).tap()
        idle()
        // The shop picker is a DialogFragment under tag "menu" in the activity's fragment manager.
        val picker = edit.supportFragmentManager.findFragmentByTag("menu") as DialogFragment
        clickRow(picker.requireView().findViewById(R.id.rv_content), 0)
        // Closing the picker with back is enough for the tapped row's change to reach the label
        // and the save.
        picker.dialog!!.onBackPressed()
        idle()
        assertEquals("旺铺小馆(越秀店)", edit.findViewById<TextView>(R.id.tv_shop_name).text.toString())
        edit.findViewById<View>(R.id.tv_ok).tap()
        waitFor { edit.isFinishing }
        assertEquals(listOf("102"), backend.subAccounts(b).single().shopIds)
    }

    @Test
    fun deleteASubAccount() {
        val b = loggedIn()
        backend.addSubAccount(b, "13700000004")
        val edit = open(accounts().get(), 1, AccountAddActivity::class.java).get()
        // In edit mode the right title button deletes; the test expects no confirm step before the
        // screen closes.
        assertEquals("删除", edit.findViewById<TextView>(R.id.tv_right).text.toString())
        edit.findViewById<View>(R.id.tv_right).tap()
        waitFor { edit.isFinishing }
        assertTrue(backend.subAccounts(b).isEmpty())
    }

    @Test
    fun accountQrPageOffersDeregistration() {
        loggedIn()
        // Row 0 is the main account; it opens ServiceQrActivity rather than the edit screen.
        val qr = open(accounts().get(), 0, ServiceQrActivity::class.java).get()
        assertEquals("账号管理", qr.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("主账号管理", qr.findViewById<TextView>(R.id.tv_qr_title2).text.toString())
        assertEquals(View.VISIBLE, qr.findViewById<View>(R.id.tv_unreg_account).visibility)
    }

    @Test
    fun deregisterTheAccountReturnsToLogin() {
        val b = loggedIn()
        // Launches the main screen first so the test can check that deregistering finishes it too.
        val main = launchApp() as MainActivity
        val list = accounts().get()
        val qr = open(list, 0, ServiceQrActivity::class.java).get()
        qr.findViewById<View>(R.id.tv_unreg_account).tap()
        // The confirm is a TwoButtonDialog; its right button confirms.
        val confirm = ShadowDialog.getLatestDialog() as TwoButtonDialog
        assertEquals("确定注销？", confirm.titleTv.text.toString())
        confirm.rightTv.tap()
        waitFor { qr.isFinishing }
        // The list and main screens finish too, and the login screen is started from the main
        // activity.
        assertTrue(list.isFinishing)
        assertTrue(main.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Logout is checked both in memory and in UserSession storage.
        assertEquals("", b.token)
        assertEquals("", UserSession.readString(app, "token"))
    }
}
