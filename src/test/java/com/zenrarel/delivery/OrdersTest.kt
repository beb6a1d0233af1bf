/*
 * Drives the app's main screen and orders tab under Robolectric against a stub backend, checking
 * each screen action by both the UI and the backend's order book. Every test starts with
 * openOrders, which logs in, lets the test seed orders, launches MainActivity and waits for the
 * first list to load; it also sets me and main, which the other helpers need. The helpers find the
 * status page in front by matching its status to the pager's current item, find cards by recipient
 * name and buttons by their exact text, and idle the main looper after taps. Assertions then read
 * order stage, deliveries, events and served requests from the backend.
 */
package com.zenrarel.delivery

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.bill.listener.OrderListFragment
import app.delivery.order.ui.OrderFragment
import app.ui.listener.ConfirmDialog
import app.ui.listener.DeliveryChoiceFragment
import app.ui.listener.DeliveryMethodDialog
import app.ui.listener.DeliveryTypeFragment
import app.ui.listener.GoodsDialog
import app.ui.listener.InputDialogFragment
import app.ui.listener.OptionListDialog
import app.ui.listener.OptionListFragment
import app.ui.listener.OrderActionDialog
import app.ui.listener.ShopMenuPopup
import app.ui.listener.TipsPickerDialog
import app.ui.listener.TwoButtonDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenrarel.delivery.ui.MainActivity
import com.zenrarel.delivery.ui.PhotoViewActivity
import com.zenrarel.delivery.ui.WebViewActivity
import com.zenrarel.delivery.ui.bill.OrderDetailActivity
import com.zenrarel.delivery.widget.BottomBarLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.Business
import stubs.backend.Order
import stubs.backend.OrderStage
import stubs.backend.addOrder
import stubs.backend.orderBook

/** The main screen and the orders tab (J16-J37). */
class OrdersTest : AppTest() {
    /**
     * Business returned by loggedIn; order() reads its order book, so any backend lookup needs
     * openOrders to have run first.
     */
    private lateinit var me: Business
    /**
     * Set by openOrders; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    /**
     * requireView throws IllegalStateException if the fragment has no view yet; the caller picks T
     * and the cast is not checked here.
     */
    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById(id)

    /**
     * Logs in, lets [before] change the shop's orders, launches the app and waits for the 新订单 cards and
     * the counts that redraw the status chips.
     */
    private fun openOrders(before: (Business) -> Unit = {}): OrderFragment {
        me = loggedIn()
        // Runs before launchApp, so orders seeded here are already in the backend when the app
        // makes its first list request.
        before(me)
        main = launchApp() as MainActivity
        // Non-empty data on the front page shows the first load has arrived. Without this wait the
        // card and chip helpers would search an empty list.
        waitFor { page().adapter.data.isNotEmpty() }
        quiet()
        return orders()
    }

    /**
     * first throws NoSuchElementException if the orders tab fragment is not attached.
     */
    private fun orders() = main.supportFragmentManager.fragments.first { it is OrderFragment } as OrderFragment

    /** The status page in front. */
    private fun page(): OrderListFragment {
        val f = orders()
        val index = f.v<ViewPager>(R.id.viewpager).currentItem
        // This assumes each OrderListFragment's status equals its pager position: currentItem 5
        // selects the page with status 5. first throws if that page has not been created yet.
        return f.childFragmentManager.fragments.filterIsInstance<OrderListFragment>().first { it.status == index }
    }

    /**
     * Returned in adapter order, so tests can compare it against an expected ordering of cards.
     */
    private fun names() = page().adapter.data.map { it.recipient_name }

    /** The card of the customer [name] on the page in front. */
    private fun card(name: String): View {
        waitFor { name in names() }
        // The row is taken at the name's adapter position. With duplicate recipient names, indexOf
        // picks the first card.
        return row(page().v(R.id.rv_content), names().indexOf(name))
    }

    /** The view under [root] that shows [text]. */
    private fun viewWithText(root: View, text: String): View? = when {
        // Depth-first search matching the whole text exactly. A label that only contains text as a
        // substring is not found.
        root is TextView && root.text.toString() == text -> root
        // firstNotNullOfOrNull stops at the first child subtree that yields a match, so the
        // earliest match in child order wins.
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }

    /** The status chip [index] of the tab strip. */
    private fun chip(index: Int): View = row(orders().v(R.id.rv_menu), index)

    /**
     * Null when no toast has been shown since the last ShadowToast.reset.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * Nullable cast: null while no popup has opened. A different popup type would throw
     * ClassCastException.
     */
    private fun popup() = shadowOf(app).latestPopupWindow as ShopMenuPopup?

    /** The backend's order of the customer [name]. */
    private fun order(name: String): Order = backend.orderBook(me).orders.first { it.name == name }

    /** Taps the card button (or box) showing [text] on the card of [name]. */
    private fun tap(name: String, text: String) {
        // Waits for the button's text, then searches the card again for the tap, since card()
        // looks the row up afresh on each call. idle then runs the work the tap posted.
        waitFor { viewWithText(card(name), text) != null }
        viewWithText(card(name), text)!!.tap()
        idle()
    }

    /** The dialog fragment the page in front shows under [tag]. */
    private inline fun <reified T : Fragment> shown(tag: String, parent: Fragment? = null): T {
        // Looks in parent's child fragment manager when given, for dialogs opened from another
        // dialog, else in the front page's. The wait also requires the type to match, because
        // different dialogs reuse the same tag.
        waitFor { (parent ?: page()).childFragmentManager.findFragmentByTag(tag) is T }
        return (parent ?: page()).childFragmentManager.findFragmentByTag(tag) as T
    }

    /** The inline delivery chips on the new order of [name], once its menu has arrived. */
    private fun chips(name: String): RecyclerView {
        // The delivery menu arrives after the card itself, so rv_delivery is only filled once
        // delivery_menu is non-null.
        waitFor { page().adapter.data.first { it.recipient_name == name }.delivery_menu != null }
        return card(name).findViewById(R.id.rv_delivery)
    }

    /**
     * Runs every task queued on the paused main looper now, so UI updates posted by a tap become
     * visible.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // ---------------------------------------------------------------- J16, J17 main screen

    @Test
    fun j16BackTwiceWithinTwoSecondsExits() {
        openOrders()
        // Both presses reuse one ACTION_DOWN event. The first warns and keeps the activity; the
        // second, sent at once, finishes it.
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        main.dispatchKeyEvent(back)
        assertEquals("再按一次退出", toast())
        assertFalse(main.isFinishing)
        main.dispatchKeyEvent(back)
        assertTrue(main.isFinishing)
    }

    @Test
    fun j17BottomBarAndSwipeSwitchTabs() {
        openOrders()
        val bar = main.findViewById<BottomBarLayout>(R.id.layout_bottom_bar)
        val pager = main.findViewById<ViewPager>(R.id.viewpager)
        // Bar child index equals pager page: tapping child 1 shows page 1. Setting the pager
        // directly then checks the reverse sync of the bar's selected child.
        bar.getChildAt(1).tap()
        assertEquals(1, pager.currentItem)
        pager.currentItem = 3
        idle()
        assertTrue(bar.getChildAt(3).isSelected)
        assertFalse(bar.getChildAt(1).isSelected)
    }

    // ---------------------------------------------------------------- J18, J19 browsing

    @Test
    fun j18StatusChipsShowTheirOrdersAndCounts() {
        val f = openOrders()
        // The seed has three new orders, so chip 0 counts 3; chip 5's page holds the single refund
        // request.
        assertEquals(listOf("王先生", "李女士", "赵先生"), names())
        waitFor { chip(0).findViewById<TextView>(R.id.text_count).text.toString() == "3" }
        assertEquals("1", chip(5).findViewById<TextView>(R.id.text_count).text.toString())
        chip(5).tap()
        assertEquals(5, f.v<ViewPager>(R.id.viewpager).currentItem)
        // Switching pages loads that page's list asynchronously, so the check waits instead of
        // asserting at once.
        waitFor { names() == listOf("赵先生") }
        assertEquals("顾客申请退款：商品不想要了",
            card("赵先生").findViewById<TextView>(R.id.text_order_remark).text.toString())
    }

    @Test
    fun j19ShopFilterNarrowsTheListAndAllShopsRestoresIt() {
        val f = openOrders()
        // The title opens the shop popup. Row 1 narrows the list to one shop and retitles it; the
        // popup's tv_ok restores all shops and the full list of 3.
        f.v<View>(R.id.tv_title).tap()
        waitFor { popup() != null }
        row(popup()!!.contentView.findViewById(R.id.rv_content), 1).tap()
        assertEquals("旺铺小馆(越秀店)", f.v<TextView>(R.id.tv_title).text.toString())
        waitFor { names() == listOf("李女士") }
        f.v<View>(R.id.tv_title).tap()
        popup()!!.contentView.findViewById<View>(R.id.tv_ok).tap()
        assertEquals("全部门店", f.v<TextView>(R.id.tv_title).text.toString())
        waitFor { names().size == 3 }
    }

    // ---------------------------------------------------------------- J20-J23 card taps

    @Test
    fun j20TapOnACardOpensTheDetail() {
        openOrders()
        card("李女士").tap()
        // nextStartedActivity removes the intent from the shadow's queue, so each call returns a
        // later start. The extras must carry the backend order's type and id.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, next.component!!.className)
        val o = backend.orderBook(me).orders.first { it.name == "李女士" }
        assertEquals(listOf(o.type, o.id), listOf(next.getStringExtra("order_type"), next.getStringExtra("wm_order_id_view")))
    }

    @Test
    fun j21PhoneIconDialsTheCustomer() {
        openOrders()
        card("王先生").findViewById<View>(R.id.image_phone).tap()
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial intent carries the customer's phone from the seed.
        assertEquals("tel:13912345678", dial.data.toString())
    }

    @Test
    fun j22GoodsBoxOpensTheGoodsDialog() {
        openOrders()
        (viewWithText(card("王先生"), "商品（共3件）")!!.parent.parent as View).tap()
        val dialog = shown<GoodsDialog>("goods")
        assertEquals("3", dialog.v<TextView>(R.id.tv_total_goods).text.toString())
        assertEquals("黄焖鸡米饭", row(dialog.v(R.id.rv_content), 0).findViewById<TextView>(R.id.name).text.toString())
        // The header counts pieces while the list counts goods lines: 3 pieces spread over 2 rows.
        assertEquals(2, dialog.v<RecyclerView>(R.id.rv_content).adapter!!.itemCount)
        row(dialog.v(R.id.rv_content), 0).findViewById<View>(R.id.icon).tap() // J91
        val photos = shadowOf(app).nextStartedActivity
        assertEquals(PhotoViewActivity::class.java.name, photos.component!!.className)
        // The photo URL is the backend's base url followed by the goods image path.
        assertEquals(listOf(backend.url() + "static/goods/rice.png"), photos.getStringArrayListExtra("images"))
    }

    @Test
    fun j23TraceBoxesOpenTheOrderAndDeliveryTraces() {
        openOrders()
        chip(1).tap()
        (viewWithText(card("陈女士"), "配送跟踪")!!.parent.parent as View).tap()
        val dialog = shown<OrderActionDialog>("track")
        val rv = dialog.v<RecyclerView>(R.id.rv_content)
        // The trace list fills after the dialog opens, so the check waits for its single entry.
        waitFor { rv.adapter!!.itemCount == 1 }
        assertTrue(viewWithText(row(rv, 0), "达达快送") != null)
    }

    @Test
    fun j16SlowSecondBackOnlyWarnsAgain() {
        openOrders()
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        main.dispatchKeyEvent(back)
        // Moving the last press back 2500 ms makes the second press fall outside the two-second
        // window. Resetting toasts makes sure the assertion sees a fresh warning, not the first
        // one.
        main.lastBackPressTime -= 2500
        ShadowToast.reset()
        main.dispatchKeyEvent(back)
        assertEquals("再按一次退出", toast())
        assertFalse(main.isFinishing)
    }

    @Test
    fun j18NewOrderDotShowsUntilItsPageIsListed() {
        openOrders()
        chip(1).tap()
        // The order is added while another page is in front. Moving to chip 2 lets the counts
        // refresh: chip 0 shows 3 + 1 = 4 with its dot, and the dot clears once page 0 lists the
        // order.
        backend.addOrder(me, name = "新顾客", voice = false)
        chip(2).tap()
        waitFor { chip(0).findViewById<TextView>(R.id.text_count).text.toString() == "4" }
        assertEquals(View.VISIBLE, chip(0).findViewById<View>(R.id.image_hot).visibility)
        chip(0).tap()
        waitFor { "新顾客" in names() && chip(0).findViewById<View>(R.id.image_hot).visibility != View.VISIBLE }
    }

    @Test
    fun j18PullToRefreshShowsTenAndLoadMoreAppendsTheRest() {
        // 3 seeded plus 9 added gives 12 orders. A refresh shows the first 10, and load more
        // appends the remaining 2, which are the last two of the original seed.
        openOrders { b -> repeat(9) { backend.addOrder(b, name = "顾客$it", voice = false) } }
        val refresh = page().v<SmartRefreshLayout>(R.id.refresh)
        refresh.autoRefresh()
        waitFor { !refresh.isRefreshing }
        assertEquals(10, names().size)
        refresh.autoLoadMore()
        waitFor { names().size == 12 }
        assertEquals(listOf("李女士", "赵先生"), names().takeLast(2))
    }

    // ---------------------------------------------------------------- J24-J28 dispatch

    @Test
    fun j24NewOrdersShowTheirDeliveryMenuInline() {
        openOrders()
        val rv = chips("李女士")
        // Seven chips: company chips first, with the two self options at positions 5 and 6.
        assertEquals(7, rv.adapter!!.itemCount)
        val o = order("李女士")
        assertTrue(row(rv, 0).findViewById<TextView>(R.id.priceTv).text.toString().endsWith("元"))
        assertEquals("自己\n送餐", row(rv, 5).findViewById<TextView>(R.id.nameTv).text.toString())
        assertEquals("顾客\n自提", row(rv, 6).findViewById<TextView>(R.id.nameTv).text.toString())
        // Showing the inline menu alone leaves the backend order new.
        assertEquals(OrderStage.NEW, o.stage)
    }

    @Test
    fun j24CompanyChipsAndSelfOptionsExcludeEachOther() {
        openOrders()
        row(chips("李女士"), 0).tap()
        row(chips("李女士"), 1).tap()
        row(chips("李女士"), 6).tap()
        val menu = page().adapter.data.first { it.recipient_name == "李女士" }.delivery_menu!!
        // Tapping two companies and then pickup leaves only index 6 selected. A self option clears
        // the company chips.
        assertEquals(listOf(0, 0, 0, 0, 0, 0, 1), menu.company_list!!.map { it.selected })
        assertTrue(row(chips("李女士"), 6).findViewById<View>(R.id.icon).isSelected)
    }

    @Test
    fun j25DeliverButtonSendsTheChosenCompanies() {
        openOrders()
        row(chips("王先生"), 0).tap()
        row(chips("王先生"), 2).tap()
        tap("王先生", "发配送")
        waitFor { "王先生" !in names() }
        assertEquals(OrderStage.WAITING, order("王先生").stage)
        // Companies 0 and 2 are sent in chip order, and the order then leaves the new list because
        // its stage is WAITING.
        assertEquals(listOf("dada", "ss"), order("王先生").deliveries.map { it.company.value })
    }

    @Test
    fun j25PickupChipCompletesTheOrderAsCustomerPickup() {
        openOrders()
        // The pickup chip with the same deliver button completes the order instead of dispatching
        // it.
        row(chips("王先生"), 6).tap()
        tap("王先生", "发配送")
        waitFor { order("王先生").stage == OrderStage.DONE }
        assertEquals("顾客自提", order("王先生").selfWay)
        waitFor { "王先生" !in names() }
    }

    @Test
    fun j26DeliveryDialogSendsTheCompanyWithRemarkAndTip() {
        openOrders()
        chip(4).tap()
        tap("吴先生", "重新发配送")
        val dialog = shown<DeliveryMethodDialog>("delivery")
        assertEquals("选择配送方式", dialog.v<TextView>(R.id.tv_title).text.toString())
        // Company row 1 is chosen. The note and tip dialogs are children of the delivery dialog,
        // so shown gets it as parent.
        row(dialog.v(R.id.rv_content), 1).findViewById<View>(R.id.layout_company).tap()
        dialog.v<View>(R.id.layout_note).tap()
        val note = shown<InputDialogFragment>("note", dialog)
        note.v<EditText>(R.id.et_input).setText("放前台")
        note.v<View>(R.id.tv_ok).tap()
        dialog.v<View>(R.id.layout_tips).tap()
        val tips = shown<TipsPickerDialog>("tips", dialog)
        row(tips.v(R.id.rv_content), 1).tap()
        tips.v<View>(R.id.tv_ok).tap()
        // Tip row 1 shows as 2.00元 and is sent as 2.0.
        waitFor { dialog.v<TextView>(R.id.tv_tips).text.toString() == "2.00元" }
        dialog.v<View>(R.id.tv_ok).tap()
        val o = order("吴先生")
        // o is read again on each check; the wait also needs the dialog to be dismissed, when its
        // dialog becomes null.
        waitFor { o.stage == OrderStage.WAITING && dialog.dialog == null }
        assertEquals(listOf("fnpt", 2.0, "放前台"), listOf(o.deliveries.last().company.value, o.deliveries.last().tips, o.deliveryNote))
        waitFor { "吴先生" !in names() }
    }

    @Test
    fun j26DialogBottomLineFollowsTheSelection() {
        openOrders()
        chip(4).tap()
        tap("吴先生", "重新发配送")
        val dialog = shown<DeliveryMethodDialog>("delivery")
        row(dialog.v(R.id.rv_content), 0).findViewById<View>(R.id.layout_company).tap()
        assertEquals("元 已选择 达达快送", dialog.v<TextView>(R.id.tv_bottom_des).text.toString())
        row(dialog.v(R.id.rv_content), 2).findViewById<View>(R.id.layout_company).tap()
        // Row 2 replaces the price line with a general fee notice. Choosing the self pickup icon
        // then clears every company selection.
        assertEquals("具体运费为最终完成订单配送渠道", dialog.v<TextView>(R.id.tv_bottom_des).text.toString())
        dialog.v<View>(R.id.img_self).tap()
        assertEquals("元 已选择 顾客自提", dialog.v<TextView>(R.id.tv_bottom_des).text.toString())
        assertTrue(dialog.companyAdapter.data.none { it.selected == 1 })
    }

    @Test
    fun j27SelfDeliveryShowsTheTipAndFinishesTheOrder() {
        openOrders()
        chip(4).tap()
        tap("吴先生", "自己送餐")
        // Same tag as the tip picker but a different type; shown waits until the fragment under
        // the tag is of this type.
        val sheet = shown<DeliveryTypeFragment>("tips")
        assertEquals("自己送餐", sheet.v<TextView>(R.id.tv_title).text.toString())
        // The sheet's body text arrives after it opens, so the title line is awaited.
        waitFor { sheet.v<TextView>(R.id.tv_title_show).text.toString() == "标准操作" }
        sheet.v<View>(R.id.tv_bind_tips).tap()
        // The help link opens WebViewActivity with the backend's static page url.
        val web = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals(backend.url() + "static/self_delivery.html", web.getStringExtra("url"))
        sheet.v<View>(R.id.tv_bind).tap()
        waitFor { order("吴先生").stage == OrderStage.DONE }
        assertEquals("自己送餐", order("吴先生").selfWay)
    }

    @Test
    fun j28IgnoreThenSelfDeliveryFinishesTheOrder() {
        openOrders()
        tap("王先生", "忽略配送")
        // tv_my_self completes the order as self delivery; the next test's tv_ignore completes it
        // as ignored.
        shown<DeliveryChoiceFragment>("tips").v<View>(R.id.tv_my_self).tap()
        waitFor { order("王先生").stage == OrderStage.DONE }
        assertEquals("自己送餐", order("王先生").selfWay)
        waitFor { "王先生" !in names() }
    }

    @Test
    fun j28IgnoreChoiceCompletesTheOrderManually() {
        openOrders()
        tap("李女士", "忽略配送")
        shown<DeliveryChoiceFragment>("tips").v<View>(R.id.tv_ignore).tap()
        waitFor { order("李女士").stage == OrderStage.DONE }
        assertEquals("忽略配送", order("李女士").selfWay)
    }

    // ---------------------------------------------------------------- J29-J37 actions on dispatched orders

    private fun latestTwoButton() = ShadowDialog.getLatestDialog() as TwoButtonDialog

    @Test
    fun j29CancelDeliveryPutsTheOrderBackToNew() {
        openOrders()
        chip(1).tap()
        tap("陈女士", "取消配送")
        // rightTv is the confirming button of the two-button dialog.
        latestTwoButton().rightTv.tap()
        waitFor { order("陈女士").stage == OrderStage.NEW }
        // The cancel is recorded on the first delivery as well as by moving the order back to NEW.
        assertEquals(5, order("陈女士").deliveries[0].status)
        waitFor { "陈女士" !in names() }
    }

    @Test
    fun j37ConfirmDialogShowsTheQuestionAndItsCancelSendsNothing() {
        openOrders()
        chip(1).tap()
        tap("陈女士", "取消配送")
        val dialog = latestTwoButton()
        assertEquals(listOf("取消配送", "确定取消配送吗？", "取消", "确定"),
            listOf(dialog.topTv, dialog.titleTv, dialog.leftTv, dialog.rightTv).map { it.text.toString() })
        // Counts requests served so far, so only requests after the cancel button are checked.
        val served = backend.served.size
        dialog.leftTv.tap()
        idle()
        assertFalse(dialog.isShowing)
        assertEquals(OrderStage.WAITING, order("陈女士").stage)
        // Dismissing with the left button must send no cancel request and leave the order WAITING.
        assertTrue(backend.served.drop(served).none { it == "orders/canceldelivery" })
    }

    @Test
    fun j30AddTipPicksAnAmountForTheWaitingDelivery() {
        openOrders()
        chip(1).tap()
        tap("陈女士", "加小费")
        val tips = shown<TipsPickerDialog>("tips")
        assertEquals("加小费", tips.v<TextView>(R.id.tv_title).text.toString())
        // Row 3 picks 5.0, which the card's delivery line then shows as 小费5.00元.
        row(tips.v(R.id.rv_content), 3).tap()
        tips.v<View>(R.id.tv_ok).tap()
        waitFor { order("陈女士").deliveries[0].tips == 5.0 }
        waitFor { viewWithText(card("陈女士"), "达达快送 待接单 小费5.00元") != null }
    }

    @Test
    fun j30OtherAmountAsksForTheTipAndSendsIt() {
        openOrders()
        chip(1).tap()
        waitFor { viewWithText(card("陈女士"), "加小费") != null }
        // the main action's word shows on the app's white button
        assertTrue((viewWithText(card("陈女士"), "加小费") as TextView).currentTextColor != android.graphics.Color.WHITE)
        tap("陈女士", "加小费")
        val tips = shown<TipsPickerDialog>("tips")
        val rv = tips.v<RecyclerView>(R.id.rv_content)
        // The last row asks for a custom amount. Its input dialog is hosted by the activity's
        // fragment manager, not by the page.
        row(rv, rv.adapter!!.itemCount - 1).tap()
        idle()
        val input = main.supportFragmentManager.findFragmentByTag("input_dialog") as app.ui.listener.InputDialog
        input.v<EditText>(R.id.et_input).setText("0.5")
        input.v<View>(R.id.tv_ok).tap()
        // Entering the amount does not send it; the picker's own tv_ok still has to be tapped.
        tips.v<View>(R.id.tv_ok).tap()
        waitFor { order("陈女士").deliveries[0].tips == 0.5 }
    }

    @Test
    fun j31ReplyToAnUrgeSendsTheChosenText() {
        openOrders()
        chip(6).tap()
        tap("刘先生", "回复催单")
        val replies = shown<OptionListFragment>("remind")
        row(replies.v(R.id.rv_content), 1).tap()
        replies.v<View>(R.id.tv_ok).tap()
        waitFor { !order("刘先生").urgePending }
        // The event's description holds exactly the chosen reply, row 1.
        assertEquals(listOf("骑手正在路上，马上就到"), order("刘先生").events.last().desc)
    }

    @Test
    fun j32UrgeTheRider() {
        openOrders()
        chip(3).tap()
        tap("周女士", "催骑手")
        // The backend records the urge on the first delivery before the toast appears.
        waitFor { order("周女士").deliveries[0].events.last().status == "商家催促" }
        waitFor { toast() == "已提醒骑手尽快配送" }
    }

    @Test
    fun j33ContactRiderDialsTheRider() {
        openOrders()
        chip(2).tap()
        tap("刘先生", "联系骑手")
        val dial = shadowOf(app).nextStartedActivity
        // The rider's number, distinct from the customer's phone used by the card's phone icon.
        assertEquals(listOf(Intent.ACTION_DIAL, "tel:13800001111"), listOf(dial.action, dial.data.toString()))
    }

    @Test
    fun j34AgreeRefundAfterConfirming() {
        openOrders()
        chip(5).tap()
        tap("赵先生", "同意退款")
        assertEquals("同意后订单将取消并退款给顾客", latestTwoButton().titleTv.text.toString())
        latestTwoButton().rightTv.tap()
        waitFor { order("赵先生").stage == OrderStage.CANCELLED }
        assertEquals("agreed", order("赵先生").refundResult)
        // Agreeing cancels the order, so the refund page becomes empty.
        waitFor { names().isEmpty() }
    }

    @Test
    fun j35RejectRefundSendsTheReasonAndText() {
        openOrders()
        chip(5).tap()
        tap("赵先生", "拒绝退款")
        waitFor { ShadowDialog.getLatestDialog() is OptionListDialog }
        val dialog = ShadowDialog.getLatestDialog() as OptionListDialog
        // Confirming before a reason is chosen leaves the dialog open.
        dialog.rightTv.tap()
        assertTrue(dialog.isShowing)
        row(dialog.findViewById(R.id.rv_content), 1).tap()
        dialog.findViewById<EditText>(R.id.layout_fragment).setText("已联系顾客")
        dialog.rightTv.tap()
        waitFor { order("赵先生").refundResult == "rejected" }
        // The recorded description is the chosen reason and the typed text joined by a comma.
        assertEquals(listOf("商品已送出,已联系顾客"), order("赵先生").events.last().desc)
    }

    @Test
    fun j36RejectOrderWithAReason() {
        openOrders()
        tap("王先生", "取消订单")
        // Rejecting a new order asks for a reason in a ConfirmDialog. After the cancel the pager
        // moves to page 4.
        val dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        dialog.findViewById<EditText>(R.id.layout_fragment).setText("商品售罄")
        dialog.rightTv.tap()
        waitFor { order("王先生").stage == OrderStage.CANCELLED }
        assertEquals(listOf("商品售罄"), order("王先生").events.last().desc)
        waitFor { orders().v<ViewPager>(R.id.viewpager).currentItem == 4 }
    }

    @Test
    fun j36AnEmptyReasonIsRefusedWithTheServersWordOnTheOrdersTab() {
        openOrders()
        tap("王先生", "取消订单")
        (ShadowDialog.getLatestDialog() as ConfirmDialog).rightTv.tap()
        waitFor { toast() == "请输入取消原因" }
        assertEquals(OrderStage.NEW, order("王先生").stage)
    }
}
