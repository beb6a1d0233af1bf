/*
 * Covers order search, billing history, manual order creation and editing, address picking on the
 * map and the order detail screen with its actions, all against the shared fake backend. Screens
 * the app starts are reached through leave, which takes the recorded intent and pauses and stops
 * the source activity, and start, which checks the intent's target before building it. Seeded
 * orders are found by recipient name with seeded, and more are added with finishedToday or
 * manualOrder. Results are read from adapters, map markers, toasts and backend.served, the log of
 * endpoints the stub has answered.
 */
package com.zenrarel.delivery

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.bill.listener.OrderListFragment
import app.delivery.adapter.TraceTimeLineAdapter
import app.delivery.order.ui.BillFragment
import app.delivery.order.ui.OrderFragment
import app.ui.listener.DeliveryMethodDialog
import app.ui.listener.HandleTimePopup
import app.ui.listener.OrderActionDialog
import app.ui.listener.ShopCheckPopup
import app.ui.listener.TipsPickerDialog
import app.ui.listener2.WebFragment
import com.amap.api.maps.model.LatLng
import com.zenrarel.delivery.entity.AddressEntry
import com.zenrarel.delivery.entity.TraceTimeLineEntry
import com.zenrarel.delivery.event.AddressSelectEvent
import com.zenrarel.delivery.ui.WebViewActivity
import com.zenrarel.delivery.ui.bill.HandleActivity
import com.zenrarel.delivery.ui.bill.MapActivity
import com.zenrarel.delivery.ui.bill.OrderDetailActivity
import com.zenrarel.delivery.ui.home.SearchBillActivity
import com.zenrarel.delivery.ui.user.CityActivity
import com.zenrarel.delivery.ui.user.SearchAddressActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.Business
import stubs.backend.Order
import stubs.backend.OrderStage
import stubs.backend.addOrder
import stubs.backend.order
import stubs.backend.orderBook
import stubs.backend.riderMove
import stubs.backend.setStatisticsUrl
import stubs.backend.shopsOf
import java.time.Duration

/** Order search, history, manual orders and edits, address pick, order detail and its actions (J38-J47, J93). */
class OrderDetailTest : AppTest() {

    /**
     * Typed findViewById on an activity; the type argument at the call decides the cast.
     */
    private fun <T : View> Activity.v(id: Int): T = findViewById(id)
    /**
     * Fragment version: requireView throws if the fragment has no view yet, so it is only used on
     * shown fragments.
     */
    private fun <T : View> androidx.fragment.app.Fragment.v(id: Int): T = requireView().findViewById(id)

    private fun <T : Activity> start(cls: Class<T>, intent: Intent): T {
        // Checking the target first makes a wrong navigation fail here, not later as an unexpected
        // screen.
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    /** The app leaves [a] for the screen it started, as Android does: paused and stopped. */
    private fun leave(a: Activity): Intent {
        val next = shadowOf(a).nextStartedActivity
        // Robolectric only records the start and leaves the source resumed; pausing and stopping
        // it reproduces the lifecycle a real hand-off would run.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(a); callActivityOnStop(a) }
        return next
    }

    /**
     * Waits until the shown order id equals o.id, so callers always start from a loaded detail.
     */
    private fun detail(o: Order): OrderDetailActivity = Robolectric.buildActivity(OrderDetailActivity::class.java,
        Intent(app, OrderDetailActivity::class.java).putExtra("order_type", o.type).putExtra("wm_order_id_view", o.id))
        .setup().visible().get().also { a -> waitFor { a.v<TextView>(R.id.tv_wm_order_id_view).text.toString() == o.id } }

    /** Presses the keyboard's action key on [et]: a single-line field sends the action its layout asks for. */
    private fun pressSearchKey(et: EditText) {
        // A multi-line field would insert a newline instead of sending an action, so the test
        // insists on a single-line field.
        assertEquals(0, et.inputType and android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        assertEquals(EditorInfo.IME_ACTION_SEARCH, et.imeOptions and EditorInfo.IME_MASK_ACTION)
        // Dispatches the masked action, here IME_ACTION_SEARCH, the same way the keyboard's action
        // key would.
        et.onEditorAction(et.imeOptions and EditorInfo.IME_MASK_ACTION)
    }

    /** The view under [root] that shows [text]. */
    private fun viewWithText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        // Children are searched in order, so the first match wins; null means nothing under root
        // shows exactly that text.
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * Null when no toast has been shown since the last reset.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * Setting stage DONE and finished to now puts the order among orders finished today.
     */
    private fun finishedToday(b: Business, name: String) = backend.addOrder(b, name = name, voice = false)
        .apply { stage = OrderStage.DONE; finished = System.currentTimeMillis() }

    /** A manual order (is_hand 1), editable while new. */
    private fun manualOrder(b: Business): Order = Order("H" + newPhone(), "other", backend.shopsOf(b)[0], "66", "马先生",
        "13912340000", "广东省广州市天河区天河路208号", "3楼", "113.327800", "23.132500", "少放辣", emptyList(), 1, "",
        System.currentTimeMillis()).also { backend.orderBook(b).orders += it }

    /**
     * first throws if no order in the book has that recipient name.
     */
    private fun seeded(b: Business, name: String) = backend.orderBook(b).orders.first { it.name == name }

    /**
     * The orders tab is found among the main activity's top-level fragments by type, not by
     * position.
     */
    private fun orderFragment(main: Activity) =
        (main as FragmentActivity).supportFragmentManager.fragments.first { it is OrderFragment } as OrderFragment

    // ---------------------------------------------------------------- J38, J47 search

    @Test
    fun searchOrdersByTypeAndKeyword() {
        loggedIn()
        val main = launchApp()
        orderFragment(main).v<View>(R.id.tv_search).tap()
        val search = start(SearchBillActivity::class.java, leave(main))
        // Four type menu entries loaded; the search starts on type "1".
        waitFor { search.adapterLazy.data.size == 4 }
        assertEquals("1", search.typeId)
        search.v<EditText>(R.id.et_search).setText("李女士")
        // Tapping the third menu row switches typeId to "3" and searches with the keyword already
        // typed.
        row(search.v(R.id.rv_menu), 2).tap()
        waitFor { search.orderFragment.adapter.data.isNotEmpty() }
        assertEquals("3", search.typeId)
        assertEquals(listOf("李女士"), search.orderFragment.adapter.data.map { it.recipient_name })
        // The live search must call orders/index; the count poll is ignored because it can run at
        // any time.
        assertEquals("orders/index", backend.served.last { it.startsWith("orders/") && it != "orders/count" })
    }

    @Test
    fun emptySearchAsksForAKeyword() {
        loggedIn()
        val search = Robolectric.buildActivity(SearchBillActivity::class.java).setup().visible().get()
        waitFor { search.adapterLazy.data.isNotEmpty() }
        // Snapshot of the served log: an empty keyword must not add any request.
        val served = backend.served.size
        pressSearchKey(search.v(R.id.et_search))
        // Gives the toast up to 500 ms of main-looper time to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("请输入", toast())
        assertTrue(search.orderFragment.adapter.data.isEmpty())
        assertEquals(served, backend.served.size)
    }

    @Test
    fun historyByPeriodWithRefreshAndLoadMore() {
        val b = loggedIn()
        repeat(11) { finishedToday(b, "历史$it") }
        val main = launchApp()
        main.findViewById<ViewGroup>(R.id.layout_bottom_bar).getChildAt(1).tap()
        val bill = (main as FragmentActivity).supportFragmentManager.fragments.first { it is BillFragment } as BillFragment
        val today = bill.childFragmentManager.fragments.filterIsInstance<OrderListFragment>().first { it.status == 0 }
        // The first page holds ten rows even though more orders finished today.
        waitFor { today.adapter.data.size == 10 }
        today.v<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refresh).autoLoadMore()
        // Load more appends the next page, for 13 rows in all.
        waitFor { today.adapter.data.size == 13 }
        finishedToday(b, "刚完成")
        today.v<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refresh).autoRefresh()
        // Refresh drops back to one page of ten, with the order just finished first.
        waitFor { today.adapter.data.size == 10 && today.adapter.data[0].recipient_name == "刚完成" }
        // The second menu row shows the list with status 1, which holds a single seeded order.
        row(bill.v(R.id.rv_menu), 1).tap()
        val yesterday = bill.childFragmentManager.fragments.filterIsInstance<OrderListFragment>().first { it.status == 1 }
        waitFor { yesterday.adapter.data.map { it.recipient_name } == listOf("钱先生") }
    }

    @Test
    fun historySearchLooksInFinishedOrders() {
        val b = loggedIn()
        val main = launchApp()
        main.findViewById<ViewGroup>(R.id.layout_bottom_bar).getChildAt(1).tap()
        val bill = (main as FragmentActivity).supportFragmentManager.fragments.first { it is BillFragment }
        bill.v<View>(R.id.tv_search).tap()
        val search = start(SearchBillActivity::class.java, leave(main))
        waitFor { search.adapterLazy.data.isNotEmpty() }
        val et = search.v<EditText>(R.id.et_search)
        et.setText(seeded(b, "钱先生").id)
        pressSearchKey(et)
        // Searching history by a finished order's id finds that order.
        waitFor { search.orderFragment.adapter.data.map { it.recipient_name } == listOf("钱先生") }
        et.setText(seeded(b, "王先生").id)
        pressSearchKey(et)
        // An unfinished order's id finds nothing, because this search only covers finished orders.
        waitFor { search.orderFragment.adapter.data.isEmpty() }
        // Confirms the history endpoint served the last search, not orders/index.
        assertEquals("orders/history", backend.served.last { it == "orders/history" || it == "orders/index" })
    }

    // ---------------------------------------------------------------- J39, J40 manual orders

    private fun fillManualOrder(handle: HandleActivity) {
        // The default shop loads asynchronously, so the form is filled only after its name
        // appears.
        waitFor { handle.v<TextView>(R.id.tv_shop_name).text.toString() == "旺铺小馆(天河店)" }
        // Posts an AddressSelectEvent on the default EventBus, which the screen takes as the
        // picked address without opening the map.
        EventBus.getDefault().post(AddressSelectEvent(AddressEntry("天河城", "广州市", "天河区", "天河路208号", "113.327800,23.132500", "广东省")))
        handle.v<EditText>(R.id.et_name).setText("马先生")
        handle.v<EditText>(R.id.et_phone).setText("13912340000")
        // Picks a source platform, stored as type "mt", and gives it day number 88.
        handle.v<View>(R.id.img_source_mt).tap()
        handle.v<EditText>(R.id.et_source).setText("88")
    }

    private fun pickTime(handle: HandleActivity, day: Int, slot: Int): String {
        handle.v<View>(R.id.layout_send_time).tap()
        // The time popup is shown at application level, so it is read from the application's
        // shadow.
        waitFor { shadowOf(app).latestPopupWindow?.isShowing == true }
        val popup = shadowOf(app).latestPopupWindow as HandleTimePopup
        row(popup.contentView.findViewById(R.id.rv_left), day).tap()
        // The slot's label is read before tapping, so the caller can compare it with the stored
        // sendTime.
        val chosen = popup.childAdapter.getItem(slot) as String
        row(popup.contentView.findViewById(R.id.rv_content), slot).tap()
        // Choosing a slot also closes the popup.
        assertFalse(popup.isShowing)
        return chosen
    }

    @Test
    fun createManualOrderAndSendForDelivery() {
        val b = loggedIn()
        val main = launchApp()
        orderFragment(main).v<View>(R.id.img_service).tap()
        val handle = start(HandleActivity::class.java, leave(main))
        fillManualOrder(handle)
        handle.v<View>(R.id.tv_address_receive).tap()
        assertEquals(SearchAddressActivity::class.java.name, shadowOf(handle).nextStartedActivity.component!!.className)
        // Day 0, slot 0 is the send-now option; the order stores an empty sendTime for it, as
        // checked below.
        assertEquals("立即发单", pickTime(handle, 0, 0))
        assertTrue(handle.v<View>(R.id.tv_ok).isEnabled)
        handle.v<View>(R.id.tv_ok).tap()
        // OK opens the delivery-method dialog under the "delivery" tag once the order reply
        // arrives.
        waitFor { handle.supportFragmentManager.findFragmentByTag("delivery") != null }
        val dialog = handle.supportFragmentManager.findFragmentByTag("delivery") as DeliveryMethodDialog
        // Selects the first company row; confirming sends the order to that company.
        row(dialog.v(R.id.rv_content), 0).findViewById<View>(R.id.layout_company).tap()
        dialog.v<View>(R.id.tv_ok).tap()
        waitFor { handle.isFinishing }
        assertEquals("发单成功", toast())
        val o = backend.orderBook(b).orders.last()
        assertEquals(listOf("马先生", "mt", "88", "", "广东省广州市天河区天河路208号"), listOf(o.name, o.type, o.daySeq, o.sendTime, o.address))
        assertEquals(listOf("dada"), o.deliveries.map { it.company.value })
    }

    @Test
    fun manualOrderNeedsEveryFieldAndAVisibleSource() {
        loggedIn()
        val handle = Robolectric.buildActivity(HandleActivity::class.java).setup().visible().get()
        // On an empty form both send and save start disabled.
        assertFalse(handle.v<View>(R.id.tv_ok).isEnabled || handle.v<View>(R.id.tv_save).isEnabled)
        fillManualOrder(handle)
        assertTrue(handle.v<View>(R.id.tv_ok).isEnabled)
        // Clearing the phone disables both buttons.
        handle.v<EditText>(R.id.et_phone).setText("")
        assertFalse(handle.v<View>(R.id.tv_ok).isEnabled)
        assertFalse(handle.v<View>(R.id.tv_save).isEnabled)
        handle.v<EditText>(R.id.et_phone).setText("13912340000")
        // tv_source_change drops the chosen source, so OK stays disabled until another source and
        // its number are entered.
        handle.v<View>(R.id.tv_source_change).tap()
        assertFalse(handle.v<View>(R.id.tv_ok).isEnabled)
        handle.v<View>(R.id.img_source_ele).tap()
        handle.v<EditText>(R.id.et_source).setText("9")
        assertTrue(handle.v<View>(R.id.tv_ok).isEnabled)
    }

    @Test
    fun savedManualOrderKeepsItsShopTimeAndWeight() {
        val b = loggedIn()
        val handle = Robolectric.buildActivity(HandleActivity::class.java).setup().visible().get()
        fillManualOrder(handle)
        handle.v<View>(R.id.tv_shop_name).tap()
        // Picks the second shop in the ShopCheckPopup.
        row((shadowOf(app).latestPopupWindow as ShopCheckPopup).contentView.findViewById(R.id.rv_content), 1).tap()
        assertEquals("旺铺小馆(越秀店)", handle.v<TextView>(R.id.tv_shop_name).text.toString())
        handle.v<View>(R.id.tv_weight_reduce).tap()
        handle.v<View>(R.id.tv_weight_add).tap()
        // One reduce and two adds leave the weight at 3, as checked below.
        handle.v<View>(R.id.tv_weight_add).tap()
        // Day 1, slot 0 is a scheduled time; its label is stored as sendTime.
        val time = pickTime(handle, 1, 0)
        // Save stores the order without sending it, so its stage stays NEW.
        handle.v<View>(R.id.tv_save).tap()
        waitFor { handle.isFinishing }
        assertEquals("发单成功", toast())
        val o = backend.orderBook(b).orders.last()
        assertEquals(listOf(time, "3", "102", OrderStage.NEW), listOf(o.sendTime, o.weight, o.shop.id, o.stage))
    }

    @Test
    fun editOrderChangesTheDetail() {
        val b = loggedIn()
        val o = manualOrder(b)
        val detail = detail(o)
        // A manual order opened while new offers edit on tv_right.
        assertEquals("修改", detail.v<TextView>(R.id.tv_right).text.toString())
        detail.v<View>(R.id.tv_right).tap()
        val handle = start(HandleActivity::class.java, leave(detail))
        waitFor { handle.v<EditText>(R.id.et_name).text.toString() == "马先生" }
        assertEquals("修改订单", handle.v<TextView>(R.id.tv_title).text.toString())
        // While editing, the source block is hidden, so the source cannot be changed.
        assertEquals(View.GONE, handle.v<View>(R.id.layout_source_content).visibility)
        handle.v<EditText>(R.id.et_name).setText("马女士")
        handle.v<View>(R.id.tv_save).tap()
        waitFor { handle.isFinishing }
        assertEquals("修改成功", toast())
        assertEquals("马女士", backend.order(b, o.id)!!.name)
        // A newly built detail shows the saved name, proving the change reached the backend.
        assertTrue(detail(o).v<TextView>(R.id.tv_recipient_name).text.startsWith("马女士"))
    }

    // ---------------------------------------------------------------- J41 address

    private fun searchAddress(intent: Intent): SearchAddressActivity {
        // Permissions are granted before start so the screen can turn on the map's my-location.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_PHONE_STATE)
        val search = start(SearchAddressActivity::class.java, intent)
        waitFor { search.aMap.isMyLocationEnabled }
        // Feeds a fixed GPS fix once my-location is on; the first result list is a search around
        // that point.
        search.aMap.deliverMyLocation(Location("gps").apply { latitude = 23.1291; longitude = 113.2644 })
        waitFor { search.adapter.data.isNotEmpty() }
        return search
    }

    @Test
    fun pickAnAddressBySearchAndCity() {
        loggedIn()
        val handle = Robolectric.buildActivity(HandleActivity::class.java).setup().visible().get()
        handle.v<View>(R.id.tv_address_receive).tap()
        val search = searchAddress(leave(handle))
        assertEquals("广州市", search.v<TextView>(R.id.tv_city).text.toString())
        // One marker stands for the current point.
        assertEquals(1, search.aMap.mapScreenMarkers.size)
        search.v<View>(R.id.tv_city).tap()
        val city = start(CityActivity::class.java, shadowOf(search).nextStartedActivity)
        // Picks a city by name from the city list; choosing it closes the list.
        row(city.v(R.id.rv_content), city.cityAdapter.data.indexOfFirst { it.name == "北京市" }).tap()
        assertTrue(city.isFinishing)
        // Results switch to the chosen city.
        waitFor { search.adapter.data.all { it.cityname == "北京市" } }
        search.v<EditText>(R.id.et_search).setText("国贸")
        pressSearchKey(search.v(R.id.et_search))
        waitFor { search.adapter.data.map { it.name } == listOf("国贸大厦") }
        // The single marker moves to the one search result.
        assertEquals(LatLng(39.90944, 116.45874), search.aMap.mapScreenMarkers.single().position)
        row(search.v(R.id.rv_content), 0).tap()
        assertTrue(search.isFinishing)
        assertEquals("国贸大厦", handle.v<TextView>(R.id.tv_address_receive).text.toString())
        // Location is kept as lng,lat with six decimals: LatLng(39.90944, 116.45874) becomes
        // "116.458740,39.909440".
        assertEquals("116.458740,39.909440", handle.address!!.location)
    }

    @Test
    fun draggingTheMarkerSearchesAroundTheNewPoint() {
        loggedIn()
        val search = searchAddress(Intent(app, SearchAddressActivity::class.java))
        assertEquals("北京路步行街", search.adapter.data[0].name)
        // Dragging the marker triggers a fresh search around where it is dropped.
        search.aMap.dragMarker(search.aMap.mapScreenMarkers.single(), LatLng(23.1066, 113.3244))
        waitFor { search.adapter.data[0].name == "广州塔" }
    }

    @Test
    fun addressSearchStartsAtThePassedLocation() {
        loggedIn()
        // The location extra is a "lng,lat" string; the city and the first result are derived from
        // it instead of the GPS fix.
        val search = searchAddress(Intent(app, SearchAddressActivity::class.java)
            .putExtra("location", "116.397755,39.903179").putExtra("business_id", "7"))
        assertEquals("北京市", search.v<TextView>(R.id.tv_city).text.toString())
        assertEquals("天安门广场", search.adapter.data[0].name)
    }

    // ---------------------------------------------------------------- J42-J45, J93 detail

    @Test
    fun orderDetailShowsTheOrderAndTheRiderOnTheMap() {
        val b = loggedIn()
        val o = seeded(b, "周女士")
        val detail = detail(o)
        assertEquals("广东省广州市天河区珠江新城花城大道85号", detail.v<TextView>(R.id.tv_address).text.toString())
        assertEquals("配送中", detail.v<TextView>(R.id.tv_status_show).text.toString())
        assertEquals("闪送", detail.v<TextView>(R.id.tv_type_name).text.toString())
        // This order is not editable, so tv_right is empty.
        assertEquals("", detail.v<TextView>(R.id.tv_right).text.toString())
        val buttons = detail.v<ViewGroup>(R.id.layout_buttons)
        assertTrue(viewWithText(buttons, "联系骑手") != null && viewWithText(buttons, "打印订单") != null)
        // Three markers, and the last one has its info window open.
        assertEquals(3, detail.aMap.mapScreenMarkers.size)
        assertTrue(detail.aMap.mapScreenMarkers.last().isInfoWindowShown)
        // No polyline for this order, unlike the manual order below.
        assertTrue(detail.aMap.polylines.isEmpty())
        detail.v<View>(R.id.tv_copy).tap()
        assertEquals("复制成功", toast())
        // Copy puts the order id on the system clipboard.
        assertEquals(o.id, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun manualOrderDetailHidesOrderInfoAndDrawsTheDistanceLine() {
        val b = loggedIn()
        val detail = detail(manualOrder(b))
        // Manual orders hide the order info and pay way sections.
        assertEquals(View.GONE, detail.v<View>(R.id.layout_order_info).visibility)
        assertEquals(View.GONE, detail.v<View>(R.id.layout_pay_way).visibility)
        // A manual order draws a single polyline.
        assertEquals(1, detail.aMap.polylines.size)
        assertEquals(3, detail.aMap.mapScreenMarkers.size)
    }

    @Test
    fun printAnOrderFromTheDetail() {
        val b = loggedIn()
        val o = seeded(b, "王先生")
        val detail = detail(o)
        viewWithText(detail.v(R.id.layout_buttons), "打印订单")!!.tap()
        // Waits for both the backend's print count and the toast, since either can arrive first.
        waitFor { backend.order(b, o.id)!!.prints == 1 && toast() != null }
        assertEquals("ok", toast())
    }

    @Test
    fun traceDialogAddsATipAndCancelsOneDelivery() {
        val b = loggedIn()
        val o = seeded(b, "陈女士")
        val detail = detail(o)
        detail.v<View>(R.id.tv_status_desc).tap()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = detail.supportFragmentManager.findFragmentByTag("track") as OrderActionDialog
        // Re-reads the first row's pl group on each call, because rows are rebound after every
        // update.
        val pl = { row(dialog.v(R.id.rv_content), 0).findViewById<ViewGroup>(R.id.pl) }
        waitFor { viewWithText(pl(), "加小费") != null }
        viewWithText(pl(), "加小费")!!.tap()
        waitFor { dialog.childFragmentManager.findFragmentByTag("tips") != null }
        val tips = dialog.childFragmentManager.findFragmentByTag("tips") as TipsPickerDialog
        // Chooses the second tip option and confirms.
        row(tips.v(R.id.rv_content), 1).tap()
        tips.v<View>(R.id.tv_ok).tap()
        // The first delivery's tip becomes 2.0 on the backend.
        waitFor { o.deliveries[0].tips == 2.0 }
        viewWithText(pl(), "取消配送")!!.tap()
        (ShadowDialog.getLatestDialog() as app.ui.listener.TwoButtonDialog).rightTv.tap()
        // The delivery status becomes 5 after the cancel.
        waitFor { o.deliveries[0].status == 5 }
        // The cancel action disappears once the row is rebound.
        waitFor { viewWithText(pl(), "取消配送") == null }
        // With its delivery cancelled, the order is back in NEW.
        assertEquals(OrderStage.NEW, o.stage)
    }

    @Test
    fun traceLocationOnTheDetailOnlyClosesTheDialog() {
        val b = loggedIn()
        val detail = detail(seeded(b, "周女士"))
        detail.v<View>(R.id.tv_status_desc).tap()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = detail.supportFragmentManager.findFragmentByTag("track") as OrderActionDialog
        val timeline = row(dialog.v(R.id.rv_content), 0).findViewById<RecyclerView>(R.id.mRecyclerView)
        // Finds the timeline entry marked as a location (is_location 1).
        val at = (timeline.adapter as TraceTimeLineAdapter).data.indexOfFirst { (it as TraceTimeLineEntry).is_location == 1 }
        row(timeline, at).findViewById<View>(R.id.iconPosition).tap()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping its position icon only dismisses the track dialog.
        assertNull(detail.supportFragmentManager.findFragmentByTag("track"))
        // generateSequence drains every recorded start until null; none may be another
        // OrderDetailActivity.
        assertTrue(generateSequence { shadowOf(detail).nextStartedActivity }.none { it.component?.className == OrderDetailActivity::class.java.name })
    }

    @Test
    fun socketMessageMovesTheRiderOnTheDetail() {
        val b = loggedIn()
        val o = seeded(b, "刘先生")
        // Snapshot of open sockets; launch must open a new one before rider moves are pushed.
        val before = backend.sockets.toSet()
        launchApp()
        waitFor { (backend.sockets - before).isNotEmpty() }
        val detail = detail(o)
        // A move for another order must leave this detail's markers alone.
        backend.riderMove(b, seeded(b, "周女士").id, "113.310000", "23.120000")
        backend.riderMove(b, o.id, "113.300000", "23.130000")
        // The matching move places a marker at the pushed point, LatLng(23.13, 113.3).
        waitFor { detail.aMap.mapScreenMarkers.any { it.position == LatLng(23.13, 113.3) } }
        // The rider marker moves rather than being added, so the count stays at three.
        assertEquals(3, detail.aMap.mapScreenMarkers.size)
        assertFalse(detail.aMap.mapScreenMarkers.any { it.position == LatLng(23.12, 113.31) })
    }

    @Test
    fun mapShowsTheReceiverMarker() {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_PHONE_STATE)
        // Receiver coordinates are passed as strings and parsed by the map screen.
        val map = Robolectric.buildActivity(MapActivity::class.java, Intent(app, MapActivity::class.java)
            .putExtra("receiver_lat", "23.132500").putExtra("receiver_lng", "113.327800")).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The receiver marker is the only marker, and the camera centres on it.
        assertEquals(LatLng(23.1325, 113.3278), map.aMap.mapScreenMarkers.single().position)
        assertEquals(LatLng(23.1325, 113.3278), map.aMap.cameraPosition.target)
    }

    @Test
    fun orderDetailLinksOpenTheDetailScreen() {
        val b = loggedIn()
        val o = seeded(b, "王先生")
        // The statistics page URL makes the main screen load a WebFragment that can raise
        // orderdetail links.
        backend.setStatisticsUrl(b, backend.url() + "static/stats.html")
        val main = launchApp() as FragmentActivity
        val web = main.supportFragmentManager.fragments.first { it is WebFragment }.v<WebView>(R.id.webview)
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "orderdetail://${o.id}-mt"))
        val fromTab = shadowOf(main).nextStartedActivity
        val page = Robolectric.buildActivity(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java)
            .putExtra("url", backend.url() + "static/page.html")).setup().visible().get()
        val pageWeb = page.v<WebView>(R.id.webview)
        // WebViewActivity intercepts the same link too.
        assertTrue(shadowOf(pageWeb).webViewClient.shouldOverrideUrlLoading(pageWeb, "orderdetail://${o.id}-mt"))
        // Both recorded intents must open a detail that loads the same order.
        for (intent in listOf(fromTab, shadowOf(page).nextStartedActivity)) {
            val detail = start(OrderDetailActivity::class.java, intent)
            waitFor { detail.v<TextView>(R.id.tv_recipient_name).text.startsWith("王先生") }
        }
    }
}
