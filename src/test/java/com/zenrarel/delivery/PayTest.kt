/*
 * Drives the payment screens under Robolectric against a backend whose state the tests seed and
 * read. It covers the per-channel balance list, channel top-ups paid from the wallet, wallet
 * top-up through a WeChat pay request and its answer activity, paged transaction tabs, and the
 * WeChat auth callback. The helpers build on each other: chargeList loads the list, topUp taps a
 * row's button, payFor goes from the wallet row into PayActivity and submits an amount, and
 * weChatAnswer waits for the answer activity to be started and builds it. Many steps only settle
 * after the main looper is idled or a waitFor condition holds.
 */
package com.zenrarel.delivery

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.delivery.order.ui.MineFragment
import app.ui.listener3.PagedListFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenrarel.delivery.entity.ChargeListEntry
import com.zenrarel.delivery.entity.TransactionEntry
import com.zenrarel.delivery.ui.MainActivity
import com.zenrarel.delivery.ui.pay.ChargeListActivity
import com.zenrarel.delivery.ui.pay.PayActivity
import com.zenrarel.delivery.ui.pay.PaySuccessActivity
import com.zenrarel.delivery.ui.user.TransactionActivity
import com.zenrarel.delivery.widget.BottomBarLayout
import com.zenrarel.delivery.wxapi.WXEntryActivity
import com.zenrarel.delivery.wxapi.WXPayEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.Business
import stubs.backend.confirmPayment
import stubs.backend.pendingPayments
import stubs.backend.refundToWallet
import stubs.backend.spendFromWallet
import stubs.backend.wallet
import java.math.BigDecimal

/** Channel balances and top-ups, wallet top-up by WeChat Pay, transactions (J56-J58, J92). */
class PayTest : AppTest() {

    /** The charge list as Mine's tv_recharge opens it, loaded. */
    private fun chargeList(): ActivityController<ChargeListActivity> {
        // setup().visible() takes the activity to resumed and attaches its window, so rows are
        // laid out and can be tapped. The list loads asynchronously, hence the wait for a
        // non-empty adapter.
        val ctl = Robolectric.buildActivity(ChargeListActivity::class.java, Intent(app, ChargeListActivity::class.java)).setup().visible()
        waitFor { ctl.get().adapter.data.isNotEmpty() }
        return ctl
    }

    /**
     * Looks a row up by its type rather than its position. first throws NoSuchElementException if
     * no row has that type.
     */
    private fun ChargeListActivity.row(type: String): ChargeListEntry = adapter.data.first { it.type == type }

    /** Taps the top-up button of the row of [type]. */
    private fun ChargeListActivity.topUp(type: String) {
        // The outer row(...) is the shared helper that takes a RecyclerView and a position. The
        // position is the entry's index in the adapter, so the tap lands on the view bound to that
        // entry.
        row(findViewById(R.id.rv_content), adapter.data.indexOf(row(type))).findViewById<TextView>(R.id.tv_btn_title).tap()
        // Idling runs the work the click posted, such as an activity start or a dialog fragment,
        // before the caller inspects the result.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The wallet row's 充值 opens PayActivity; the returned screen has [amount] typed and sent. */
    private fun payFor(amount: String): ActivityController<PayActivity> {
        val list = chargeList().get()
        list.topUp("wallet")
        // Robolectric does not launch started activities itself, so the intent the list tried to
        // start is replayed into a new controller.
        val ctl = Robolectric.buildActivity(PayActivity::class.java, shadowOf(list).nextStartedActivity).setup().visible()
        ctl.get().findViewById<EditText>(R.id.et_input).setText(amount)
        // The outcome of OK is not checked here. Callers observe refusals through toasts, or
        // success through the answer activity.
        ctl.get().findViewById<View>(R.id.tv_ok).tap()
        return ctl
    }

    /**
     * WeChat's answer: the wxapi activity that the (stand-in) SDK opens once the pay request is sent;
     * [meanwhile] runs between the two (the pay order exists by then).
     */
    private fun weChatAnswer(meanwhile: () -> Unit = {}): WXPayEntryActivity {
        var answer: Intent? = null
        // Each nextStartedActivity call pops one intent from the application's queue. Unrelated
        // intents are discarded until one targets the pay answer activity, and that one is kept in
        // answer.
        waitFor { shadowOf(app).nextStartedActivity?.also { answer = it }?.component?.className == WXPayEntryActivity::class.java.name }
        // Runs before the answer activity is built, so anything done here is in place when its
        // creation handles the intent, such as a backend confirmation or a queued response.
        meanwhile()
        // answer is non-null here because waitFor only returns after it has been set. setup drives
        // the answer activity through its lifecycle, so it handles the response before get
        // returns.
        return Robolectric.buildActivity(WXPayEntryActivity::class.java, answer).setup().get()
    }

    @Test
    fun mineOpensTheChargeListAndTheTransactions() {
        loggedIn()
        val main = launchApp() as MainActivity
        // Bottom-bar child 3 and fragments[3] must be the same tab, the Mine fragment, for
        // requireView to return its view.
        main.findViewById<BottomBarLayout>(R.id.layout_bottom_bar).getChildAt(3).tap()
        val mine = (main.fragments[3] as MineFragment).requireView()
        mine.findViewById<View>(R.id.tv_recharge).tap()
        // nextStartedActivity pops the queue, so the second assertion sees only the transaction
        // screen's intent.
        assertEquals(ChargeListActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        mine.findViewById<View>(R.id.tv_transaction).tap()
        assertEquals(TransactionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun chargeListShowsBalancesAndEachTopUpActsByItsKind() {
        val b = loggedIn()
        b.wallet = BigDecimal("88.50")
        val list = chargeList().get()
        // The backend fixes the row order, with the wallet first.
        assertEquals(listOf("wallet", "dada", "fnpt", "ss", "sf"), list.adapter.data.map { it.type })
        // The BigDecimal 88.50 is shown as the same two-decimal text.
        assertEquals("88.50", list.row("wallet").money)
        list.topUp("wallet")
        assertEquals(PayActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        // The sf row opens its button URL as an ACTION_VIEW intent. The dada row instead shows the
        // amount dialog tagged tips.
        list.topUp("sf")
        val web = shadowOf(list).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals(list.row("sf").btnvalue.btnurl, web.dataString)
        list.topUp("dada")
        assertTrue(list.supportFragmentManager.findFragmentByTag("tips") is DialogFragment)
    }

    @Test
    fun channelTopUpFromTheWalletWaitsForThePaymentConfirmation() {
        val b = loggedIn()
        b.wallet = BigDecimal("300.00")
        val ctl = chargeList()
        ctl.get().topUp("dada")
        val dialog = ctl.get().supportFragmentManager.findFragmentByTag("tips") as DialogFragment
        // Per the trailing note, position 1 of the amount grid is the 100 choice.
        row(dialog.requireView().findViewById(R.id.rv_content), 1).tap()   // 100
        dialog.requireView().findViewById<View>(R.id.tv_ok).tap()
        // The toast names the channel and gives the amount with two decimals.
        waitFor { ShadowToast.getTextOfLatestToast()?.contains("达达快送充值100.00元") == true }
        // The wallet stays at 300.00 until the backend confirms the payment, so the top-up is only
        // pending here.
        assertEquals("300.00", b.walletMoney)
        assertTrue(backend.confirmPayment(b))
        // Pausing and resuming makes the list reload. The dada balance then reads 100.00 and the
        // wallet 300.00 − 100 = 200.00.
        ctl.pause().resume()
        waitFor { ctl.get().row("dada").money == "100.00" }
        assertEquals("200.00", ctl.get().row("wallet").money)
    }

    @Test
    fun channelTopUpRefusalsShowInTheDialogAndOtherAmountAsksForItAndChargesIt() {
        val b = loggedIn()
        b.wallet = BigDecimal("50.00")
        val ctl = chargeList()
        ctl.get().topUp("dada")
        val dialog = ctl.get().supportFragmentManager.findFragmentByTag("tips") as DialogFragment
        // With no amount picked, OK is refused with the invalid-amount toast.
        dialog.requireView().findViewById<View>(R.id.tv_ok).tap() // nothing picked
        waitFor { ShadowToast.getTextOfLatestToast() == "请输入正确的充值金额" }
        val amounts = dialog.requireView().findViewById<RecyclerView>(R.id.rv_content)
        row(amounts, 1).tap()   // 100
        dialog.requireView().findViewById<View>(R.id.tv_ok).tap()
        // 100 is more than the 50.00 wallet, so the backend refuses it. The dialog must stay added
        // so another amount can be picked.
        waitFor { ShadowToast.getTextOfLatestToast() == "账户余额不足，请先充值" }
        assertTrue(dialog.isAdded)
        // The last grid position is the other-amount entry, which opens a separate dialog tagged
        // input_dialog.
        row(amounts, amounts.adapter!!.itemCount - 1).tap()   // 其他金额
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val input = ctl.get().supportFragmentManager.findFragmentByTag("input_dialog") as app.ui.listener.InputDialog
        // 0.5 fits within the 50.00 wallet, and the final toast shows it as 0.50.
        input.requireView().findViewById<EditText>(R.id.et_input).setText("0.5")
        input.requireView().findViewById<View>(R.id.tv_ok).tap()
        dialog.requireView().findViewById<View>(R.id.tv_ok).tap()
        waitFor { ShadowToast.getTextOfLatestToast()?.contains("达达快送充值0.50元") == true }
    }

    @Test
    fun deliveryAppTopUpExplainsFirstThenOpensTheApp() {
        loggedIn()
        val list = chargeList().get()
        list.topUp("fnpt")
        val tips = list.supportFragmentManager.findFragmentByTag("tips") as DialogFragment
        // The first tap only explains, with a confirm button reading 知道了. Cancel (不再提示) closes it,
        // so the second tap goes straight to opening the app.
        assertEquals("知道了", tips.requireView().findViewById<TextView>(R.id.tv_ok).text.toString())
        tips.requireView().findViewById<View>(R.id.tv_cancel).tap()   // 不再提示
        // The component is registered with a MAIN/LAUNCHER filter so the package manager can
        // resolve a launch intent for this package.
        val fengniao = ComponentName("me.ele.shopcenter", "me.ele.shopcenter.Main")   // the delivery company's app, installed
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = fengniao.packageName })
        shadowOf(app.packageManager).addActivityIfNotPresent(fengniao)
        shadowOf(app.packageManager).addIntentFilterForActivity(fengniao, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        list.topUp("fnpt")
        // The start may be queued on the application or on the activity, depending on which
        // context starts it, so both queues are checked.
        val open = shadowOf(app).nextStartedActivity ?: shadowOf(list).nextStartedActivity
        // A launch intent may name the package through its component or through setPackage, so
        // either field is accepted.
        assertEquals("me.ele.shopcenter", open.component?.packageName ?: open.`package`)
    }

    @Test
    fun walletTopUpHandsThePayOrderToWeChatWhichAnswersUnpaid() {
        val b = loggedIn()
        val pay = payFor("100")
        val answer = weChatAnswer()
        val shown = ShadowAlertDialog.getLatestAlertDialog()
        // No PayResp was delivered first, and the alert the answer activity shows contains -1.
        // Neither screen closes, one order stays pending, and the wallet stays at 0.00.
        assertTrue(shadowOf(shown).message.toString().contains("-1"))
        assertEquals(1, backend.pendingPayments(b).size)
        assertEquals("0.00", b.walletMoney)
        assertFalse(pay.get().isFinishing)
        assertFalse(answer.isFinishing)
    }

    @Test
    fun walletTopUpBadAmountIsRefusedWithoutWeChat() {
        loggedIn()
        // An amount of 0 is refused before any pay order is made. The null check shows no activity
        // was queued on the application.
        payFor("0")
        waitFor { ShadowToast.getTextOfLatestToast() == "请输入正确的充值金额" }
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun cancelledPaymentJustClosesTheAnswer() {
        val b = loggedIn()
        val pay = payFor("50")
        // The cancel response is queued before the answer activity is built. The activity finishes
        // without any alert, and the pay screen and pending order are left as they were.
        assertTrue(weChatAnswer { WXAPIFactory.deliverToNextHandleIntent(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }) }.isFinishing)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertFalse(pay.get().isFinishing)
        assertEquals(1, backend.pendingPayments(b).size)
    }

    @Test
    fun paidTopUpOpensPaySuccessAndTheBalanceReloads() {
        val b = loggedIn()
        val list = chargeList()
        list.get().topUp("wallet")
        val pay = Robolectric.buildActivity(PayActivity::class.java, shadowOf(list.get()).nextStartedActivity).setup().visible()
        pay.get().findViewById<EditText>(R.id.et_input).setText("100")
        pay.get().findViewById<View>(R.id.tv_ok).tap()
        // Pausing the list now makes its later resume trigger the balance reload that the final
        // wait checks.
        list.pause()
        // Only the payment provider marks it paid, and only this test's call makes WeChat report success.
        assertTrue(weChatAnswer {
            // single() requires exactly one pending order, the one this top-up created.
            assertTrue(backend.confirmPayment(b, backend.pendingPayments(b).single().id))
            WXAPIFactory.deliverToNextHandleIntent(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        }.isFinishing)
        // On ERR_OK the pay screen finishes and starts the success screen. That intent is replayed
        // so the shown amount can be read.
        assertTrue(pay.get().isFinishing)
        val success = Robolectric.buildActivity(PaySuccessActivity::class.java, shadowOf(pay.get()).nextStartedActivity).setup().get()
        // The success screen shows the amount as typed, with no decimals, unlike the list's
        // 100.00.
        assertEquals("¥100", success.findViewById<TextView>(R.id.tv_money).text.toString())
        list.resume()
        waitFor { list.get().row("wallet").money == "100.00" }
    }

    /** Three 消费 and eleven 退款 rows, newest last. */
    private fun bookOf(b: Business) {
        // The 500 refund is created first, so it is the oldest entry. The resulting book has 14
        // entries: 3 spends of 5 and 11 refunds.
        backend.refundToWallet(b, BigDecimal("500"), "开户退款")
        repeat(3) { backend.spendFromWallet(b, BigDecimal("5"), "配送费$it") }
        repeat(10) { backend.refundToWallet(b, BigDecimal("1"), "取消配送$it") }
    }

    /**
     * Reads the entries loaded on tab i. The adapter holds untyped items, which are cast to
     * TransactionEntry.
     */
    private fun page(t: TransactionActivity, i: Int): List<TransactionEntry> =
        (t.fragments[i] as PagedListFragment).adapter.data.map { it as TransactionEntry }

    @Test
    fun transactionsByTypeWithLoadMore() {
        bookOf(loggedIn())
        // Counts earlier recharge/index calls so the wait can require exactly four more, one per
        // tab.
        val asked = backend.served.count { it == "recharge/index" }
        val t = Robolectric.buildActivity(TransactionActivity::class.java, Intent(app, TransactionActivity::class.java)).setup().visible().get()
        // Tab 1 stays empty, so it is left out of the non-empty check and covered only by the
        // request count.
        waitFor { listOf(0, 2, 3).all { page(t, it).isNotEmpty() } && backend.served.count { it == "recharge/index" } == asked + 4 }
        // A page holds 10 entries. Tab 0 shows the first 10 of 14, and tab 3 the first 10 of 11
        // refunds.
        assertEquals(10, page(t, 0).size)
        assertTrue(page(t, 1).isEmpty())
        assertEquals(listOf("消费", "消费", "消费"), page(t, 2).map { it.type_str })
        assertEquals(10, page(t, 3).size)
        row(t.findViewById(R.id.rv_menu), 3).tap()
        assertEquals(3, t.findViewById<ViewPager>(R.id.viewpager).currentItem)
        // Loading more on tab 3 fetches the one remaining refund, giving 10 + 1 = 11.
        t.fragments[3].requireView().findViewById<SmartRefreshLayout>(R.id.refresh).autoLoadMore()
        waitFor { page(t, 3).size == 11 }
        assertTrue(page(t, 3).all { it.type_str == "退款" })
        // The last entry after paging is the oldest one, the 500 opening refund, whose running
        // balance is 500.00.
        assertEquals("余额:500.00", "余额:" + page(t, 3).last().cur_value)
    }

    @Test
    fun transactionsRefreshStartsAgainFromTheNewest() {
        val b = loggedIn()
        bookOf(b)
        val t = Robolectric.buildActivity(TransactionActivity::class.java, Intent(app, TransactionActivity::class.java)).setup().get()
        waitFor { page(t, 0).size == 10 }
        val refresh = t.fragments[0].requireView().findViewById<SmartRefreshLayout>(R.id.refresh)
        refresh.autoLoadMore()
        // Loading more on tab 0 appends the remaining 4 entries, giving 10 + 4 = 14.
        waitFor { page(t, 0).size == 14 }
        backend.spendFromWallet(b, BigDecimal("7"), "新配送费")
        // A refresh drops the loaded pages and fetches the first page again. The size returns to
        // 10, with the new spend first as the newest entry.
        refresh.autoRefresh()
        waitFor { page(t, 0).size == 10 }
        assertEquals("新配送费", page(t, 0).first().desc)
    }

    @Test
    fun weChatAuthCallbackShowsTheCodeAndCloses() {
        // The auth response is queued before the entry activity is built. The activity toasts the
        // code and finishes.
        WXAPIFactory.deliverToNextHandleIntent(SendAuth.Resp().apply { errCode = 0; code = "AUTH42" })
        val entry: Activity = Robolectric.buildActivity(WXEntryActivity::class.java, Intent(app, WXEntryActivity::class.java)).setup().get()
        assertEquals("code = AUTH42", ShadowToast.getTextOfLatestToast())
        assertTrue(entry.isFinishing)
    }
}
