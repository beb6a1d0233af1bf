/*
 * Shows a paged, pull-to-refresh list of orders, loads each page through the view model's
 * repository, and turns adapter button taps into dialogs or view-model calls. initView reads the
 * arguments and wires up the refresh layout, adapter and scroll listener. Refresh and load-more
 * both go through loadOrders, which builds signed request parameters from page, keywords, searchId
 * and status. Replies reach the screen through the observers registered in observeData. For
 * new-order lists, prefetchVisibleOrders requests delivery menus for rows near the screen, and
 * updateDeliveryMenu caches each menu in deliveryMenus and patches the matching row.
 */
package app.bill.listener

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.delivery.adapter.OrderAdapter
import app.base.ui.BaseFragment
import app.delivery.order.DataListCallback
import app.delivery.order.DeliveryMenuCallback
import app.delivery.order.OrderListCallback
import app.delivery.order.OrderViewModel
import app.delivery.order.ui.OrderFragment
import app.ui.listener.ConfirmDialog
import app.ui.listener.DeliveryChoiceFragment
import app.ui.listener.DeliveryTypeFragment
import app.ui.listener.TwoButtonDialog
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.BtnSEntry
import com.zenrarel.delivery.entity.DeliveryCompanyEntry
import com.zenrarel.delivery.entity.DeliveryMenuContent
import com.zenrarel.delivery.entity.DeliveryMenuEntry
import com.zenrarel.delivery.entity.OrderEntry
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.util.AppUtils
import org.koin.android.ext.android.get

/**
 * initView sets this fragment as the adapter's btnClickListener, so invoke receives every button
 * tap together with the order it belongs to.
 */
class OrderListFragment : BaseFragment(), OnRefreshLoadMoreListener,
    (BtnSEntry, OrderEntry) -> Unit {
    /**
     * Read from the is_new_order argument. It gates both prefetchVisibleOrders and
     * updateDeliveryMenu, so when it is false deliveryMenus stays empty.
     */
    var isNewOrder: Boolean = false
    /**
     * Filter value from the arguments. Live lists send it as status and history sends it as
     * time_range, but only while keywords is empty.
     */
    var status: Int = 0
    /**
     * Makes loadOrders call the history endpoint with DataListCallback instead of the live list
     * endpoint with OrderListCallback.
     */
    var isHistory: Boolean = false
    /**
     * Holds the fromScroll flag of the latest live-list load; loadOrders writes it only on the
     * non-history path.
     */
    var fromScroll: Boolean = false
    /**
     * Millisecond timestamp of the last scroll-state change. loadOrders skips loads flagged as
     * fromScroll that start within 10 seconds of it.
     */
    var lastScrollTime: Long = 0
    /**
     * One-based page number. It is reset to 1 on refresh and incremented before each load-more
     * request is sent.
     */
    @JvmField var page = 1
    /**
     * Search text. While it is non-empty, the status or time_range filter is left out of requests.
     */
    var keywords = ""
    /**
     * Sent as search_id on every history request, but on live lists only when it is non-empty.
     */
    var searchId = ""
    /**
     * Delivery menus received so far, keyed by wm_order_id_view concatenated with order_type. A
     * present key stops prefetchVisibleOrders from requesting that order again.
     */
    @JvmField val deliveryMenus = mutableMapOf<String, DeliveryMenuEntry>()

    /**
     * Resolved from Koin on first access and then kept for the fragment's lifetime.
     */
    val viewModel by lazy {
        get<OrderViewModel>()
    }

    val adapter by lazy { OrderAdapter(this) }

    override fun getLayoutId(): Int = R.layout.fragment_order_list

    /**
     * Pull-to-refresh always restarts from page 1.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadOrders(true)
    }

    /**
     * Load-more asks for the page after the current one.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadOrders(false)
    }

    /**
     * Registers a handler for each view-model stream, with this fragment as lifecycle owner. Two
     * streams use shared instances instead of handlers bound to this fragment.
     */
    override fun observeData() {
        viewModel.errorMessage.observe(this, RefreshLayoutObserver(this))
        viewModel.loading.observe(this, LoadingStateObserver(this))
        viewModel.orderListEntry.observe(this, OrderListObserver(this))
        viewModel.orders.observe(this, OrderListPageObserver(this))
        viewModel.orderCancelled.observe(this, SwitchOrderNotifyObserver.instance)
        viewModel.orderUpdate.observe(this, OrderUpdateObserver2(this))
        viewModel.refundReason.observe(this, OrderDetailPickerObserver(this))
        viewModel.deliveryMenu.observe(this, DeliveryMenuObserver2(this))
        viewModel.tipsMenu.observe(this, TipsDialogObserver(this))
        viewModel.remindReply.observe(this, OrderDetailRemindObserver(this))
        viewModel.deliveryMenuFail.observe(this, DeliveryMenuFailObserver.instance)
        viewModel.deliveryMenuExtra.observe(this, OrderDetailSummaryObserver(this))
    }

    override fun initView() {
        arguments?.apply {
            isNewOrder = getBoolean("is_new_order", false)
            status = getInt("status", 0)
            isHistory = getBoolean("isHistory", false)
            getBoolean("isSearch", false)
        }

        // The fragment itself handles both refresh and load-more from the layout.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setOnRefreshLoadMoreListener(this)
        requireView().findViewById<RecyclerView>(R.id.rv_content).adapter = adapter

        (requireView().findViewById<RecyclerView>(R.id.rv_content).itemAnimator as SimpleItemAnimator).apply {
            this.removeDuration = 0
            this.addDuration = 0
            this.changeDuration = 0
        }

        adapter.btnClickListener = this
        // The empty layout shows whenever the adapter has no data.
        adapter.setEmptyView(R.layout.empty_layout)

        adapter.setOnItemClickListener(OrderItemClickListener(this))

        requireView().findViewById<RecyclerView>(R.id.rv_content).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Every state change, including the start of a drag, refreshes the timestamp read
                // by the fromScroll throttle in loadOrders.
                lastScrollTime = System.currentTimeMillis()
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so prefetching runs only once
                // scrolling has stopped.
                if (newState == 0) {
                    prefetchVisibleOrders()
                }
            }
        })
    }

    /**
     * For new-order lists, requests the delivery menu for each row up to one past the last visible
     * position whose key is not yet in deliveryMenus. Example: with rows 0 to 9 loaded and row 4
     * last visible, rows 0 to 5 are checked. Each request subscribes a DeliveryMenuCallback bound
     * to its order.
     */
    fun prefetchVisibleOrders() {
        if (!isNewOrder) return
        
        val layoutManager = requireView().findViewById<RecyclerView>(R.id.rv_content).layoutManager as? LinearLayoutManager
        // Returns without prefetching when the list uses a layout manager that is not a
        // LinearLayoutManager.
        if (layoutManager == null) return
        
        // Returns -1 when nothing is laid out; the check below then lets only index 0 through.
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        adapter.data.forEachIndexed { index, order ->
            if (index <= lastVisibleItemPosition + 1) {
                // Must match the key that updateDeliveryMenu writes; otherwise the cache never
                // suppresses a request.
                val key = order.wm_order_id_view + order.order_type
                if (!deliveryMenus.containsKey(key)) {
                    // Request the delivery menu of an order not fetched yet
                    val repository = viewModel.repository
                    val params = mutableMapOf<String, Any>(
                        "order_type" to order.order_type,
                        "wm_order_id_view" to order.wm_order_id_view
                    )
                    // The repository signs the body. If applySchedulers returns null, subscribe is
                    // skipped and no request is made.
                    repository.applySchedulers(repository.orderService.getDeliveryMenu(repository.buildSignedBody(params)))
                        ?.subscribe(DeliveryMenuCallback(viewModel, order))
                }
            }
        }
    }

    /**
     * A button with a confirm block first shows a two-button dialog filled with that block's
     * title, content and labels, and ButtonActionCallbackImpl receives the user's answer. A button
     * without one goes straight to handleButtonAction.
     */
    override fun invoke(btn: BtnSEntry, order: OrderEntry) {
        if (btn.confirm != null) {
            TwoButtonDialog(requireContext()).apply {
                btn.confirm!!.title.let(this::setTopText)
                btn.confirm!!.content.let(this::setTitleText)
                this.dialogListener = ButtonActionCallbackImpl(this@OrderListFragment, btn, order)
                btn.confirm!!.cancel.let(this::setLeftText)
                btn.confirm!!.ok.let(this::setRightText)
                showDialog()
            }
        } else {
            handleButtonAction(btn, order)
        }
    }

    /**
     * Dispatches on btn.keys, and keys not listed here do nothing. Dialogs opened here report back
     * through TipsCallback, whose type number tells it which branch opened the dialog.
     */
    fun handleButtonAction(btn: BtnSEntry, order: OrderEntry) {
        when (btn.keys) {
            "self_delivery" -> {
                DeliveryTypeFragment().apply {
                    arguments = Bundle().apply {
                        putString("key", "自己\n送餐")
                    }
                    // Type 0: whatever the dialog returns, TipsCallback sets delivery status 202.
                    setCallback(TipsCallback(0, this@OrderListFragment, order))
                }.show(childFragmentManager, "tips")
            }

            "ignore" -> {
                DeliveryChoiceFragment().apply {
                    // Type 1: TipsCallback branches on the choice the dialog returns.
                    callback = TipsCallback(1, this@OrderListFragment, order)
                }.show(childFragmentManager, "tips")
            }

            "delivery" -> {
                viewModel.loadDeliveryMenu(order)
            }

            "delivery2" -> {
                // 处理delivery2操作
                val selectedValues = mutableListOf<String>()

                // A selected company with is_send 1 always counts. One with is_send 0 counts only
                // when it is selected and the menu's isClearSelect is false. Example: A (selected,
                // is_send 1), B (selected, is_send 0, isClearSelect false) and C (not selected)
                // collect A's and B's values.
                order.delivery_menu?.company_list?.forEach { company ->
                    if (company.selected == 1 && company.is_send == 1) {
                        selectedValues.add(company.value)
                    } else if (company.is_send == 0) {
                        if (!order.delivery_menu?.isClearSelect!! && company.selected == 1) {
                            selectedValues.add(company.value)
                        }
                    }

                    // Matches the label that updateDeliveryMenu appends. Because forEach is
                    // inline, this return leaves handleButtonAction itself, so values collected so
                    // far are not dispatched; TipsCallback type 2 then sets status 202.
                    if (company.selected == 1 && company.name == "自己\n送餐") {
                        DeliveryTypeFragment().apply {
                            arguments = Bundle().apply {
                                putString("key", "自己\n送餐")
                            }
                            setCallback(TipsCallback(2, this@OrderListFragment, order))
                        }.show(childFragmentManager, "tips")
                        return
                    }

                    // A selected entry with the other label appended by updateDeliveryMenu sets
                    // status 201 at once and likewise ends the whole method.
                    if (company.selected == 1 && company.name == "顾客\n自提") {
                        viewModel.updateDeliveryStatus(order, "201")
                        return
                    }
                }

                // Reached only when no special entry is selected. If no company qualified, nothing
                // is sent.
                if (selectedValues.isNotEmpty()) {
                    viewModel.assignDelivery(order, selectedValues, mutableListOf(), "", "")
                }
            }

            "delivery_cancel" -> {
                viewModel.fetchOrderDetail(order)
            }

            "delivery_addtips" -> {
                viewModel.loadTipsMenu(order, 1)
            }

            "orders_remindReply" -> {
                viewModel.loadRemindReply(order)
            }

            "remind" -> {
                viewModel.markOrderError(order)
            }

            "contact_rider" -> {
                // shipper_phone is null when delivery_info is absent, and it is passed on
                // unchanged.
                AppUtils.callPhone(requireContext(), order.delivery_info?.shipper_phone)
            }

            "refund_agree" -> {
                viewModel.dispatchOrder(order)
            }

            "refund_reject" -> {
                viewModel.loadRefundReasons(order)
            }

            "reject" -> {
                ConfirmDialog(requireContext()).apply {
                    // Type 3 passes the string returned by the dialog to cancelOrder.
                    this.onSelected = TipsCallback(3, this@OrderListFragment, order)
                    if (!isShowing) {
                        show()
                    }
                }
            }
        }
    }

    /**
     * Requests one page and subscribes a callback bound to the view model. Example: after pages 1
     * and 2 have loaded, load-more sets page to 3, and a refresh sets it back to 1.
     */
    fun loadOrders(reset: Boolean, fromScroll: Boolean = false, showLoading: Boolean = false) {
        // 如果是来自滚动且距离上次滚动不到10秒，直接返回
        if (fromScroll && System.currentTimeMillis() - lastScrollTime < 10000) {
            // Returns before page changes, so a throttled call leaves the page counter as it was.
            return
        }

        page = if (reset) 1 else page + 1

        if (isHistory) {
            val repository = viewModel.repository
            val params = mutableMapOf<String, Any>(
                "page_no" to page,
                "keywords" to keywords,
                "search_id" to searchId
            )
            // Sends status as time_range only when no keywords are set.
            if (keywords.isEmpty()) {
                params["time_range"] = status
            }
            // DataListCallback receives no page number, unlike OrderListCallback on the live path.
            repository.applySchedulers(repository.orderService.listOrderHistory(repository.buildSignedBody(params)))
                ?.subscribe(DataListCallback(viewModel))
        } else {
            this.fromScroll = fromScroll
            if (showLoading) {
                // The loading state is raised only when the caller asks for it; search sets it
                // itself before calling here.
                viewModel.loading.value = true
            }

            // 处理订单列表数据获取
            val shopId = OrderFragment.selectedShop?.shop_id

            val repository = viewModel.repository
            val params = mutableMapOf<String, Any>(
                "page_no" to page,
                "keywords" to keywords
            )
            if (keywords.isEmpty()) {
                params["status"] = status
            }
            if (!shopId.isNullOrEmpty()) {
                params["shop_id"] = shopId
            }
            if (searchId.isNotEmpty()) {
                params["search_id"] = searchId
            }
            repository.applySchedulers(repository.orderService.listOrders(repository.buildSignedBody(params)))
                ?.subscribe(OrderListCallback(viewModel, page))
        }
    }

    /**
     * Stores the search terms and reloads from page 1 with loading shown. The terms stay in effect
     * for later refreshes and load-mores until search is called again.
     */
    fun search(keyWords: String, search_id: String) {
        keywords = keyWords
        searchId = search_id
        viewModel.loading.value = true
        loadOrders(true)
    }

    /**
     * Routes a dialog result back to the view model. Types 0 and 2 set status 202 whatever the
     * result, type 1 branches on the chosen key, and type 3 cancels the order with the result as
     * its argument.
     */
    class TipsCallback(
        private val type: Int,
        private val fragment: OrderListFragment,
        private val entry: OrderEntry
    ) : (String) -> Unit {
        override fun invoke(status: String) {
            when (type) {
                0 -> {
                    fragment.viewModel.updateDeliveryStatus(entry, "202")
                }

                1 -> {
                    // Results other than the two keys listed here do nothing.
                    when (status) {
                        "self_delivery" -> fragment.viewModel.updateDeliveryStatus(entry, "202")
                        "ignore" -> fragment.viewModel.completeOrder(entry)
                    }
                }

                2 -> fragment.viewModel.updateDeliveryStatus(entry, "202")
                3 -> fragment.viewModel.cancelOrder(entry, status)
            }
        }
    }

    /**
     * Only for new-order lists: caches the menu under the key that prefetchVisibleOrders checks,
     * attaches it to the matching row, and redraws only that row. When other_send or pick_send is
     * 1, a company carrying the label that handleButtonAction looks for is appended.
     */
    fun updateDeliveryMenu(content: DeliveryMenuContent) {
        if (isNewOrder) {
            deliveryMenus[content.orderEntry.wm_order_id_view + content.orderEntry.order_type] =
                content.deliveryMenuEntry

            // Rows are matched by wm_order_id_view alone, and the return stops at the first match.
            adapter.data.forEachIndexed { index, order ->
                if (content.orderEntry.wm_order_id_view == order.wm_order_id_view) {
                    // The row and deliveryMenus hold the same menu object, so entries appended
                    // below also appear in the cached menu.
                    order.delivery_menu = content.deliveryMenuEntry
                    if (order.delivery_menu?.other_send == 1) {
                        if (order.delivery_menu?.company_list == null) {
                            order.delivery_menu?.company_list = arrayListOf()
                        }
                        val company =
                            DeliveryCompanyEntry(name = "自己\n送餐")
                        order.delivery_menu?.company_list?.add(company)
                    }
                    if (order.delivery_menu?.pick_send == 1) {
                        if (order.delivery_menu?.company_list == null) {
                            order.delivery_menu?.company_list = arrayListOf()
                        }
                        val company =
                            DeliveryCompanyEntry(name = "顾客\n自提")
                        order.delivery_menu?.company_list?.add(company)
                    }
                    adapter.notifyItemChanged(index)
                    return
                }
            }
        }
    }

    override fun clearCache() {
    }
}
