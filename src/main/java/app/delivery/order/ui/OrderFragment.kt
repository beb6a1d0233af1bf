/*
 * Hosts seven order-status lists in a ViewPager, with a horizontal menu RecyclerView as the tab
 * strip; menu row i, page i and "status" argument i line up. Taps jump the pager, and each page
 * change moves the highlight, scrolls the strip and reloads the current page through
 * refreshCurrent. Reloads also come from onResume, a shop switch in the picker, socket "refresh"
 * events, and OrderTimerJob when socket mode is off. EventBus is registered in initView and
 * unregistered in onDestroy. The companion's selectedShop is the shop filter shared by the picker
 * and the order-count request.
 */
package app.delivery.order.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.delivery.adapter.BillMenuAdapter3
import app.delivery.adapter.FragmentsAdapter
import app.base.ui.BaseFragment
import app.bill.listener.OrderListFragment
import app.delivery.order.VoiceAlertCallback
import app.delivery.order.OrderViewModel
import app.util.AppUtils
import app.delivery.viewmodel.DeliveryShopViewModel
import app.delivery.viewmodel.TimerStartCallback
import app.base.UserSession
import app.ui.listener.ShopMenuPopup
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.BillMenuEntity
import com.zenrarel.delivery.entity.ShopMenuEntry
import com.zenrarel.delivery.entity.SocketEvent
import com.zenrarel.delivery.event.OrderCountEvent
import com.zenrarel.delivery.event.SwitchOrderEvent
import com.zenrarel.delivery.ui.bill.HandleActivity
import com.zenrarel.delivery.ui.home.SearchBillActivity
import com.zenrarel.delivery.widget.CenterLayoutManager
import com.gyf.immersionbar.ktx.immersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.get

class OrderFragment : BaseFragment() {

    /**
     * Both view models come from Koin on first use. The synchronized lazy creates only one of each
     * per fragment instance, even if two threads touch it first.
     */
    val orderViewModel: OrderViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<OrderViewModel>()
    }
    val socketViewModel: DeliveryShopViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<DeliveryShopViewModel>()
    }
    val menuAdapter: BillMenuAdapter3 by lazy { BillMenuAdapter3() }
    override fun getLayoutId(): Int = R.layout.fragment_order

    /**
     * Assigned in initView. The menu click listener and onPageSelected both use it, so they work
     * only after initView has run.
     */
    lateinit var layoutManager: CenterLayoutManager
    /**
     * showShopPicker dereferences this with !!, so it must be non-null before the picker is
     * opened.
     */
    var shopList: List<ShopMenuEntry>? = null
    /**
     * Order must match pagerFragments, because row i selects page i.
     */
    private var menuItems = arrayListOf(
        BillMenuEntity("新订单"),
        BillMenuEntity("待抢单"),
        BillMenuEntity("待取货"),
        BillMenuEntity("配送中"),
        BillMenuEntity("异常单"),
        BillMenuEntity("退款"),
        BillMenuEntity("催单")
    )


    /**
     * Status 0 to 6, and only the first page gets is_new_order. refreshCurrent casts the current
     * element to OrderListFragment.
     */
    private val pagerFragments: List<BaseFragment> by lazy {
        listOf(
            OrderListFragment().apply {
                arguments = Bundle().apply {
                    putInt("status", 0)
                    putBoolean("is_new_order", true)
                }
            },
            OrderListFragment().apply {
                arguments = Bundle().apply {
                    putInt("status", 1)
                }
            },
            OrderListFragment().apply {
                arguments = Bundle().apply {
                    putInt("status", 2)
                }
            },
            OrderListFragment().apply {
                arguments = Bundle().apply {
                    putInt("status", 3)
                }
            },
            OrderListFragment().apply {
                arguments = Bundle().apply {
                    putInt("status", 4)
                }
            },
            OrderListFragment().apply {
                arguments = Bundle().apply {
                    putInt("status", 5)
                }
            },
            OrderListFragment().apply {
                arguments = Bundle().apply {
                    putInt("status", 6)
                }
            },
        )
    }

    override fun initView() {
        // selectedShop lives in the companion and is shared by every instance, so a fresh view
        // starts with no shop filter.
        selectedShop = null
        // onSocketEvent is sticky, so the most recently posted SocketEvent is delivered as soon as
        // registration happens here.
        EventBus.getDefault().register(this)
        requireView().findViewById<ImageView>(R.id.tv_search).setOnClickListener {
            startActivity(Intent(requireContext(), SearchBillActivity::class.java))
        }
        requireView().findViewById<ImageView>(R.id.img_service).setOnClickListener {
            startActivity(Intent(requireContext(), HandleActivity::class.java))
        }
        requireView().findViewById<TextView>(R.id.tv_title).setOnClickListener(RetryOrRefreshClickListener(this))
        initImmersionBar()

        requireView().findViewById<RecyclerView>(R.id.rv_menu).adapter = menuAdapter
        layoutManager =
            CenterLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
        requireView().findViewById<RecyclerView>(R.id.rv_menu).layoutManager = layoutManager

        // Scrolls the strip to the tapped row and jumps the pager without animation. The highlight
        // and the reload come from onPageSelected.
        menuAdapter.setOnItemClickListener { adapter, view, position ->
            layoutManager.smoothScrollToPosition(
                requireView().findViewById(R.id.rv_menu),
                RecyclerView.State(),
                position
            )
            requireView().findViewById<ViewPager>(R.id.viewpager).setCurrentItem(
                position,
                false
            )
        }
        menuAdapter.selectedMenu = (menuItems[0])
        menuAdapter.setList(menuItems)
        // A limit of size - 1 = 6 keeps all seven pages alive once they are created.
        requireView().findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit =
            pagerFragments.size - 1
        val adapter = FragmentsAdapter(childFragmentManager, pagerFragments)
        requireView().findViewById<ViewPager>(R.id.viewpager).adapter = adapter
        requireView().findViewById<ViewPager>(R.id.viewpager)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    menuAdapter.selectedMenu = (menuAdapter.getItem(position))
                    menuAdapter.notifyDataSetChanged()
                    // Scrolling here too keeps the strip in step when the user swipes the pager
                    // instead of tapping a row.
                    layoutManager.smoothScrollToPosition(
                        view?.findViewById(R.id.rv_menu),
                        RecyclerView.State(),
                        position
                    )
                    refreshCurrent()
                }

            })
    }

    override fun observeData() {
        orderViewModel.orderCount.observe(this, OrderCountObserver(this))
        orderViewModel.shopMenus.observe(this, ShopMenuListObserver(this))

    }

    override fun loadData() {

        // Outside socket mode, run OrderTimerJob on the main thread (it reloads this fragment's
        // views), tied to this fragment's lifecycleScope; in socket mode onSocketEvent drives refreshes.
        if (UserSession.readString(requireContext(), "config_is_socket") != "1") {
            lifecycleScope.launch(Dispatchers.Main) {
                // The first call builds the job for this fragment, and the second runs it with the
                // launched coroutine's scope.
                OrderTimerJob(this@OrderFragment)(this)
            }
        }
    }

    fun initImmersionBar() {
        if (activity != null) {
            immersionBar {
                titleBar(view?.findViewById<View>(R.id.topbar))
                transparentStatusBar()
                statusBarDarkFont(true)
            }

        }
    }

    /**
     * Reloads only the page at the current pager index. undo is true for socket refreshes and
     * isSwitchShop for picker choices, and both go straight to loadOrders.
     */
    fun refreshCurrent(
        undo: Boolean = false,
        isSwitchShop: Boolean = false
    ) {
        (pagerFragments[requireView().findViewById<ViewPager>(R.id.viewpager).currentItem] as OrderListFragment).loadOrders(
            true,
            undo,
            isSwitchShop
        )
    }

    /**
     * Opens the shop list as a drop-down offset by AppUtils.dp2px(10) below the title, with
     * selectedShop passed as the current choice.
     */
    fun showShopPicker() {
        ShopMenuPopup(
            requireActivity(),
            shopList!!,
            selectedShop
        ).apply {
            // A null choice clears the shop filter and shows the fixed title text; otherwise the
            // shop's name is shown. Only the current page reloads now, and other pages reload when
            // they become current.
            onShopSelected = {
                selectedShop = it
                if (it == null)
                    requireView().findViewById<TextView>(R.id.tv_title).text = "全部门店"
                else
                    requireView().findViewById<TextView>(R.id.tv_title).text =
                        selectedShop?.shop_name
                refreshCurrent(isSwitchShop = true)
            }
        }.showAsDropDown(
            requireView().findViewById(R.id.tv_title),
            0,
            AppUtils.dp2px(10)
        )
    }

    companion object {
        /**
         * Static, so it outlives any one fragment. onOrderCountEvent reads it, and initView resets
         * it to null.
         */
        var selectedShop: ShopMenuEntry? = null

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView, so the bus stops delivering events to this
        // destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        refreshCurrent()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderCountEvent(event: OrderCountEvent) {
        // Example: with no shop selected the map stays empty and the signed body carries no
        // shop_id. With a shop selected, the body carries that shop's id.
        val shopId = selectedShop?.shop_id
        val repository = orderViewModel.repository
        // Filter by shop only when one is selected
        val params = LinkedHashMap<String, Any>()
        if (shopId != null) {
            params["shop_id"] = shopId
        }
        // applySchedulers may return null, and then nothing is subscribed. Otherwise the count
        // result goes to VoiceAlertCallback.
        repository.applySchedulers(repository.orderService.countOrders(repository.buildSignedBody(params)))
            ?.subscribe(VoiceAlertCallback(orderViewModel))
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onSocketEvent(event: SocketEvent) {
        // A "connect" event binds its uid as client_id for push and is never treated as a refresh,
        // whatever its page. A null uid sends a body without client_id.
        if (event.type == "connect") {
            val uid = event.uid
            val repository = socketViewModel.repository
            val params = LinkedHashMap<String, Any>()
            if (uid != null) {
                params["client_id"] = uid
            }
            repository.applySchedulers(repository.userService.bindPushUser(repository.buildSignedBody(params)))
                ?.subscribe(TimerStartCallback())
        } else if (event.page == "order") {
            if (event.type == "refresh") {
                refreshCurrent(true)
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchOrderEvent(event: SwitchOrderEvent) {
        // When the index differs from the current one, onPageSelected fires and updates the
        // highlight, scrolls the strip and reloads, just as a tap would.
        requireView().findViewById<ViewPager>(R.id.viewpager).currentItem =
            event.index
    }



}
