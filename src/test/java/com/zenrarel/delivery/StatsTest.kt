/*
 * Drives the main screen's data tab under Robolectric against the test backend and checks the
 * figures it shows for seeded orders. Most tests log in and empty the shop's order book. They then
 * add a few orders finished at noon a set number of days back, open the tab and tap chips to
 * switch view or period. Figures can arrive after a tap, so each tap is followed by settle(),
 * which runs the main looper on, and results are polled with waitFor or waitRows until they match.
 * Custom periods go through the calendar picker dialog that the last chip opens. The first test
 * instead starts at the splash screen, so that a configured statistics URL turns the tab into a
 * web page.
 */
package com.zenrarel.delivery

import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.base.UserSession
import app.bill.ui.BillPeriodMenuFragment
import app.bill.ui.BillPeriodTabFragment
import app.bill.ui.BillSummaryFragment
import app.ui.listener2.WebFragment
import com.github.gzuliyujiang.calendarpicker.CalendarPicker
import com.zenrarel.delivery.ui.MainActivity
import com.zenrarel.delivery.ui.SplashActivity
import com.zenrarel.delivery.ui.bill.OrderDetailActivity
import com.zenrarel.delivery.widget.BottomBarLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Business
import stubs.backend.OrderStage
import stubs.backend.addOrder
import stubs.backend.mediaUrl
import stubs.backend.orderBook
import stubs.backend.setStatisticsUrl
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The data tab (J48-J51). */
class StatsTest : AppTest() {
    /**
     * One day in milliseconds: 24 × 60 × 60,000 = 86,400,000.
     */
    private val day = 24 * 60 * 60_000L
    /**
     * Local midnight at the start of the current day, taken once when the test instance is made;
     * every order time and picker day is counted back from it.
     */
    private val today = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** A shop whose only orders are: 天河店 (mt) done today, 越秀店 (ebe) done yesterday and 40 days ago. */
    private fun shopWithOrders(): Business = loggedIn().also { b ->
        backend.orderBook(b).orders.clear()
        // Shop 101 gets one order today (daysAgo 0), and shop 102 gets orders 1 and 40 days back,
        // so periods that include or exclude today, yesterday or the far day give different
        // counts.
        done(b, "101", "mt", 0)
        done(b, "102", "ebe", 1)
        done(b, "102", "ebe", 40)
    }

    /**
     * The finish time is noon of the chosen day. For daysAgo 1 that is today − 86,400,000 +
     * 43,200,000 ms, which stays inside that calendar day even when a clock change makes it 23 or
     * 25 hours long.
     */
    private fun done(b: Business, shop: String, type: String, daysAgo: Int, stage: OrderStage = OrderStage.DONE) =
        backend.addOrder(b, shop, type, voice = false).apply { this.stage = stage; finished = today - daysAgo * day + 12 * 3600_000L }

    private fun openDataTab(): MainActivity {
        val main = launchApp() as MainActivity
        // Child 2 of the bottom bar is the data tab; its fragment is main.fragments[2] in the
        // tests below.
        main.findViewById<BottomBarLayout>(R.id.layout_bottom_bar).getChildAt(2).tap()
        settle()
        return main
    }

    /**
     * Runs main-looper tasks due within the next 50 ms of shadow time, enough for posted UI work
     * and short delays to run.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Taps item [i] of the fragment's rv_menu chips. */
    private fun chip(f: Fragment, i: Int) {
        // Settling first lets the chip list lay out; an unbound position gives a null view holder
        // and the !! throws.
        settle()
        f.requireView().findViewById<RecyclerView>(R.id.rv_menu).findViewHolderForAdapterPosition(i)!!.itemView.tap()
        settle()
    }

    /** The rows a list page shows: the name column to the orders column. */
    private fun rows(page: Fragment, name: Int, count: Int): Map<String, String> {
        // Only rows currently attached to the RecyclerView are read, and rows without the name
        // view are skipped, so headers drop out of the map.
        val rv = page.requireView().findViewById<RecyclerView>(R.id.rv_content)
        return (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.findViewById<TextView>(name) != null }
            .associate { it.findViewById<TextView>(name).text.toString() to it.findViewById<TextView>(count).text.toString() }
    }

    /**
     * Shop pages map the shop name to its tv_total text.
     */
    private fun shopRows(page: Fragment) = rows(page, R.id.tv_business_name, R.id.tv_total)

    private fun waitRows(page: Fragment, expected: Map<String, String>, read: (Fragment) -> Map<String, String>) {
        // A timeout from waitFor is swallowed so that the assert below fails with the expected and
        // actual maps side by side.
        runCatching { waitFor { settle(); read(page) == expected } }
        assertEquals(expected, read(page))
    }

    /** Picks [from] then [to] in the custom-range picker the last chip opens, then confirms. */
    private fun pickRange(from: Long, to: Long) {
        val picker = ShadowDialog.getLatestDialog() as CalendarPicker
        // Days are matched by their yyyy-MM-dd text, so the time of day in from, to and the
        // picker's items does not matter.
        val f = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val lv = picker.listView
        for (t in listOf(from, to)) {
            // first() throws if the picker's list holds no item for that day.
            val pos = (0 until lv.adapter.count).first { f.format(lv.adapter.getItem(it) as Date) == f.format(Date(t)) }
            lv.performItemClick(null, pos, pos.toLong())
        }
        picker.okView.tap()
        settle()
    }

    @Test
    fun webStatisticsPageWhenTheConfigGivesOne() {
        val b = loggedIn()
        val url = backend.mediaUrl("page/stats-${b.id}")
        backend.setStatisticsUrl(b, url)
        // the splash screen saves the config's URL; Main is opened once it has, as the splash's delay lets it on a device
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash screen stores the configured URL in the session under static_key; Main is
        // only built once it is there.
        waitFor { UserSession.readString(app, "static_key") == url }
        // One second of looper time lets the splash's delay run out and start its next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Main is built from the very intent the splash started, so it gets the same extras as on
        // a device.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().visible().get()
        // With a statistics URL set, tab 2 holds a WebFragment instead of BillSummaryFragment.
        val web = (main.fragments[2] as WebFragment).requireView().findViewById<WebView>(R.id.webview)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // an order link in the page opens the order
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "orderdetail://30000001-mt"))
        // The link's host 30000001-mt becomes the order id 30000001 and the type mt, as the two
        // extras below show.
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("30000001", detail.getStringExtra("wm_order_id_view"))
        assertEquals("mt", detail.getStringExtra("order_type"))
    }

    @Test
    fun overviewShowsTodaysFiguresOnSelection() {
        val b = loggedIn()
        val main = launchApp() as MainActivity
        backend.orderBook(b).orders.clear()
        done(b, "101", "mt", 0)
        // Three orders today: done, cancelled and one left open. The valid count of 2 is the done
        // one plus the open one, and the total 44.00 over those 2 gives the average 22.00.
        done(b, "102", "ebe", 0, OrderStage.CANCELLED)
        backend.addOrder(b, "102", "ebe", voice = false)
        main.findViewById<BottomBarLayout>(R.id.layout_bottom_bar).getChildAt(2).tap()
        val total = (main.fragments[2] as BillSummaryFragment).fragments[0].requireView()
        // Only the total is polled, so once it shows, the other figures are read as they stand.
        waitFor { total.findViewById<TextView>(R.id.tv_total).text == "44.00" }
        assertEquals("2", total.findViewById<TextView>(R.id.tv_valid_num).text)
        assertEquals("1", total.findViewById<TextView>(R.id.tv_pro_num).text)
        assertEquals("1", total.findViewById<TextView>(R.id.tv_complete_num).text)
        assertEquals("1", total.findViewById<TextView>(R.id.tv_cancel_num).text)
        assertEquals("22.00", total.findViewById<TextView>(R.id.tv_ave_total).text)
    }

    @Test
    fun byShopForEachPeriod() {
        shopWithOrders()
        val summary = openDataTab().fragments[2] as BillSummaryFragment
        // Chip 1 of the summary is the by-shop view, held as summary.fragments[1].
        chip(summary, 1)
        val shops = summary.fragments[1] as BillPeriodMenuFragment
        val pages = shops.fragments
        // Page 0 counts only yesterday's order: 越秀店 1, while 天河店's order from today gives 0.
        waitRows(pages[0], mapOf("旺铺小馆(天河店)" to "0", "旺铺小馆(越秀店)" to "1"), ::shopRows)
        chip(shops, 1)
        waitRows(pages[1], mapOf("旺铺小馆(天河店)" to "1", "旺铺小馆(越秀店)" to "1"), ::shopRows)
        chip(shops, 2)
        // On the first of the month yesterday falls in the previous month, so 越秀店 counts 0 there.
        val yesterdayThisMonth = if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) > 1) "1" else "0"
        waitRows(pages[2], mapOf("旺铺小馆(天河店)" to "1", "旺铺小馆(越秀店)" to yesterdayThisMonth), ::shopRows)
        chip(shops, 3)
        // Range from 40 days ago to yesterday: both of 越秀店's orders count (2) and 天河店's order from
        // today is left out (0).
        pickRange(today - 40 * day, today - day)
        waitRows(pages[3], mapOf("旺铺小馆(天河店)" to "0", "旺铺小馆(越秀店)" to "2"), ::shopRows)
        // Confirming a custom range moves the pager to page 3, the custom page.
        assertEquals(3, shops.requireView().findViewById<ViewPager>(R.id.viewpager).currentItem)
    }

    @Test
    fun byChannelForEachPeriod() {
        shopWithOrders()
        val summary = openDataTab().fragments[2] as BillSummaryFragment
        chip(summary, 2)
        val channels = summary.fragments[2] as BillPeriodTabFragment
        val pages = channels.fragments
        // Channel pages map the channel name to its valid-order count.
        val read = { p: Fragment -> rows(p, R.id.tv_name, R.id.tv_valid_num) }
        waitRows(pages[0], mapOf("饿了么" to "1"), read)
        chip(channels, 1)
        waitRows(pages[1], mapOf("美团外卖" to "1", "饿了么" to "1"), read)
        chip(channels, 3)
        // Range from 40 days ago to today takes in all three orders: mt 1 and ebe 2.
        pickRange(today - 40 * day, today)
        waitRows(pages[3], mapOf("美团外卖" to "1", "饿了么" to "2"), read)
        val ebe = pages[3].requireView().findViewById<RecyclerView>(R.id.rv_content).getChildAt(0)
        // ebe holds 2 of the 3 valid orders, 66.7%, and the test expects its row first in the
        // list.
        assertEquals("占比66.7%", ebe.findViewById<TextView>(R.id.tv_scale).text)
    }

    @Test
    fun customRangeEndingBeforeItsStartRestartsFromTheEarlierDay() {
        shopWithOrders()
        val summary = openDataTab().fragments[2] as BillSummaryFragment
        chip(summary, 1)
        val shops = summary.fragments[1] as BillPeriodMenuFragment
        chip(shops, 3)
        // the second tap lies before the first: the picker takes it as a new start, so OK asks for that one day
        pickRange(today, today - 40 * day)
        // The one day asked for is 40 days back, whose only order is 越秀店's, so it counts 1 and 天河店
        // counts 0.
        waitRows(shops.fragments[3], mapOf("旺铺小馆(天河店)" to "0", "旺铺小馆(越秀店)" to "1"), ::shopRows)
    }

    @Test
    fun cancellingThePickerKeepsTheCurrentPeriod() {
        shopWithOrders()
        val summary = openDataTab().fragments[2] as BillSummaryFragment
        chip(summary, 1)
        val shops = summary.fragments[1] as BillPeriodMenuFragment
        chip(shops, 1)
        chip(shops, 3)
        (ShadowDialog.getLatestDialog() as CalendarPicker).cancelView.tap()
        settle()
        // Cancelling leaves the pager and the selected chip on the period chosen before the picker
        // opened.
        assertEquals(1, shops.requireView().findViewById<ViewPager>(R.id.viewpager).currentItem)
        assertEquals("近7天", shops.menuAdapter.selected!!.name)
    }
}
