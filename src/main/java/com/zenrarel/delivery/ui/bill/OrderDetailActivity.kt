/*
 * Shows the detail screen for one delivery order. It reads the order type and view id from the
 * launching intent, connects the shared OrderViewModel's LiveData fields to observer classes, and
 * asks the repository for the order detail. Buttons from the order are passed to
 * handleButtonClick, which turns each key into a view-model call, a dialog or a print request. A
 * socket update for the same order redraws the map with shop, customer and rider markers, and the
 * hasRiderMarker flag set there tells the info window adapter which bubble to use. The activity
 * forwards its own lifecycle callbacks to the MapView.
 */
package com.zenrarel.delivery.ui.bill

import android.Manifest
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.bill.listener.CopyOrderIdListener
import app.bill.listener.DeliveryMenuObserver
import app.bill.listener.OrderDetailHandleClickListener
import app.bill.listener.OrderDetailKeyboardListener
import app.bill.listener.OrderDetailListDialogObserver
import app.bill.listener.OrderDetailLoadingObserver
import app.bill.listener.OrderDetailPermissionCallback
import app.bill.listener.OrderDetailRefreshClickListener
import app.bill.listener.OrderDetailRemindObserver2
import app.bill.listener.OrderDetailTipsObserver
import app.bill.listener.OrderDetailToastObserver
import app.bill.listener.OrderDetailUpdateObserver
import app.bill.listener.OrderInfoObserver
import app.bill.listener.SwitchOrderObserver
import app.delivery.order.OrderDetailCallback
import app.delivery.order.OrderViewModel
import app.delivery.order.MessageTextCallback
import app.ui.listener.ConfirmDialog
import app.ui.listener.DeliveryChoiceFragment

import com.permissionx.guolindev.PermissionX

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity
import com.zenrarel.delivery.entity.BtnSEntry
import com.zenrarel.delivery.entity.OrderEntry
import com.zenrarel.delivery.entity.SocketEvent
import com.zenrarel.delivery.widget.MediumTextView
import com.gyf.immersionbar.ImmersionBar

import app.util.AppUtils

import java.util.ArrayList
import java.util.HashSet

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

class OrderDetailActivity : MtBaseActivity() {

    /**
     * Injected by Koin, so all observers, callbacks and requests created here get this one view
     * model instance.
     */
    val viewModel: OrderViewModel by inject()

    /**
     * Both ids are filled in initView from the intent extras, or set to an empty string when a key
     * is absent. loadOrderDetail and the socket filter read them, so initView has to run before
     * either.
     */
    lateinit var orderType: String
    lateinit var wmOrderIdView: String
    lateinit var aMap: AMap
    /**
     * Written by drawOrderRoute and read by the info window adapter. It is true only while the
     * last drawn route had a rider position.
     */
    var hasRiderMarker = false
    /**
     * Titles for the rider marker and the shop-to-customer distance marker. onSocketEvent sets
     * them before calling drawOrderRoute, which reads them.
     */
    var riderDistanceShow: String = ""
    var distanceShow: String = ""

    /**
     * Places a plain icon marker. A null point is skipped, so drawOrderRoute can pass missing
     * positions straight through.
     */
    fun addMarker(point: LatLng?, res: Int) {
        point ?: return

        val markerOption = MarkerOptions().icon(BitmapDescriptorFactory.fromResource(res))
        markerOption.position(point)
        aMap.addMarker(markerOption)
    }

    /**
     * Keys not listed below fall through the when and do nothing.
     */
    fun handleButtonClick(button: BtnSEntry, entry: OrderEntry) {
        when (button.keys) {
            "ignore" -> {
                // The choice dialog answers through its callback: "self_delivery" updates the
                // delivery status with the code shown, and "ignore" completes the order. Any other
                // answer is dropped.
                val choiceFragment = DeliveryChoiceFragment()
                choiceFragment.callback = {
                    when (it) {
                        "self_delivery" -> {
                            viewModel.updateDeliveryStatus(entry, "202")
                        }

                        "ignore" -> viewModel.completeOrder(entry)
                    }
                }

                choiceFragment.show(supportFragmentManager, "tips")
            }

            "delivery" -> viewModel.loadDeliveryMenu(entry)

            "delivery_cancel" -> viewModel.fetchOrderDetail(entry)
            "delivery_addtips" -> viewModel.loadTipsMenu(entry, 1)
            "orders_remindReply" -> viewModel.loadRemindReply(entry)
            "remind" -> viewModel.markOrderError(entry)
            "contact_rider" -> AppUtils.callPhone(this, entry.delivery_info.shipper_phone)

            "refund_agree" -> viewModel.dispatchOrder(entry)
            "refund_reject" -> viewModel.loadRefundReasons(entry)
            "printer" -> {
                // Loading is switched on before the print request. The response goes to
                // MessageTextCallback with the same view model.
                viewModel.loading.value = true

                // The request has the same shape as loadOrderDetail: order type and view id go
                // into a signed body for the print call. If applySchedulers yields null, nothing
                // is subscribed.
                val repository = viewModel.repository
                val map = mutableMapOf<String, Any>(
                        "order_type" to entry.order_type,
                        "wm_order_id_view" to entry.wm_order_id_view
                )

                repository.applySchedulers(repository.orderService.printOrder(repository.buildSignedBody(map)))
                        ?.subscribe(MessageTextCallback(viewModel))
            }
            "reject" -> {
                // The value chosen in the dialog is passed to cancelOrder together with the order.
                val dialog = ConfirmDialog(this)
                dialog.onSelected = {
                    viewModel.cancelOrder(entry, it)
                }

                if (!dialog.isShowing) {
                    dialog.show()
                }
            }
        }
    }

    override fun initData() {

        // Each LiveData of the view model gets its own observer bound to this activity's
        // lifecycle. All of them are attached before the first detail request is sent at the end.
        viewModel.errorMessage.observe(this, OrderDetailToastObserver(this))

        viewModel.loading.observe(this, OrderDetailLoadingObserver(this))

        viewModel.orderUpdate.observe(this, OrderDetailUpdateObserver(this))

        viewModel.orderCancelled.observe(this, SwitchOrderObserver(this))

        viewModel.refundReason.observe(this, OrderDetailListDialogObserver(this))

        viewModel.deliveryMenu.observe(this, DeliveryMenuObserver(this))

        viewModel.tipsMenu.observe(this, OrderDetailTipsObserver(this))

        viewModel.order.observe(this, OrderInfoObserver(this))

        viewModel.remindReply.observe(this, OrderDetailRemindObserver2(this))

        loadOrderDetail()
    }

    override fun getLayoutId(): Int = R.layout.layout_detail

    /**
     * Pads top_bar_view under the status bar, turns on ImmersionBar's keyboard handling with the
     * shared keyboard listener, and uses dark status bar text.
     */
    override fun initStatusBar() {
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.top_bar_view))
                .keyboardEnable(true)
                .setOnKeyboardListener(OrderDetailKeyboardListener.instance)
                .statusBarDarkFont(true)
                .init()
    }

    override fun initView() {
        // Paired with the unregister in onDestroy, so socket events reach onSocketEvent only
        // between these two calls.
        EventBus.getDefault().register(this)

        // With no extras, the two lateinit id fields stay unset.
        intent.extras?.let {
            orderType = it.getString("order_type", "")
            wmOrderIdView = it.getString("wm_order_id_view", "")
        }

        findViewById<TextView>(R.id.tv_copy).setOnClickListener(CopyOrderIdListener(this))
        findViewById<ImageView>(R.id.img_refresh).setOnClickListener(OrderDetailRefreshClickListener(this))
        findViewById<MediumTextView>(R.id.tv_right).setOnClickListener(OrderDetailHandleClickListener(this))
    }

    /**
     * 在地图上标记商家,顾客,骑手位置,并绘制配送路线
     *
     * @param businessLng 商家经度
     * @param businessLat 商家纬度
     * @param receiverLng 顾客经度
     * @param receiverLat 顾客纬度
     * @param riderLng 骑手经度
     * @param riderLat 骑手纬度
     */
    fun drawOrderRoute(
            businessLng: String?,
            businessLat: String?,
            receiverLng: String?,
            receiverLat: String?,
            riderLng: String?,
            riderLat: String?,
    ) {

        // Each point exists only when its latitude string is non-empty. The longitude is then
        // force-unwrapped and parsed, so a null longitude or a non-numeric string throws instead
        // of yielding null.
        val businessLatLng: LatLng? = if (!businessLat.isNullOrEmpty()) {

            LatLng(businessLat.toDouble(), businessLng!!.toDouble())
        } else null

        val customLng: LatLng? = if (!receiverLat.isNullOrEmpty()) {
            LatLng(receiverLat.toDouble(), receiverLng!!.toDouble())
        } else null

        val riderLatLng: LatLng? = if (!riderLat.isNullOrEmpty()) {
            LatLng(riderLat.toDouble(), riderLng!!.toDouble())
        } else null


        // 显示在地图
        aMap.clear()
        // The clear above drops every marker and line from the previous draw, so each socket
        // update redraws from scratch.
        addMarker(businessLatLng, R.drawable.bt_shop)
        addMarker(customLng, R.drawable.bt_customer)

        // Reset before the check, so a route without a rider switches the bubble background back.
        hasRiderMarker = false
        if (riderLatLng != null) {
            hasRiderMarker = true
            val markerOption = MarkerOptions()
                    .title(riderDistanceShow)// InfoView上显示的文字
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.bt_rider))
            markerOption.position(riderLatLng)
            val marker = aMap.addMarker(markerOption)
            // The rider's info window opens only when there is distance text to show in it.
            if (!TextUtils.isEmpty(riderDistanceShow)) {
                marker.showInfoWindow()
            }
        }

        // 商家和地址绘制配送路线
        if (businessLatLng != null && customLng != null && riderLatLng == null) {

            // The dotted line is drawn only when shop and customer are both known and no rider
            // position came. With a rider, only the markers are shown.
            val points: MutableList<LatLng> = ArrayList()
            points.add(businessLatLng)
            points.add(customLng)

            aMap.addPolyline(PolylineOptions().addAll(points).setDottedLine(true) //设置虚线
                    .width(10f).color(Color.parseColor("#FFCE22")))

            if (!TextUtils.isEmpty(distanceShow)) {
                // The distance label sits at the plain average of both ends. For example, shop
                // (30.0, 120.0) and customer (30.2, 120.4) give (30.1, 120.2). Its info window is
                // shifted sideways by the offset set below.
                val midPoi = LatLng((businessLatLng.latitude + customLng.latitude) / 2.0,
                        (businessLatLng.longitude + customLng.longitude) / 2.0)
                val markerOption = MarkerOptions()
                        .title(distanceShow)// InfoView上显示的文字
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.bt_distance_show))
                markerOption.setInfoWindowOffset(-160, 0)
                markerOption.position(midPoi)
                aMap.addMarker(markerOption).showInfoWindow()
            }
        }
        // The bounds take whichever points exist. The camera moves only if at least one was
        // included, keeping 310 pixels of padding around them.
        val bounds = LatLngBounds.builder()

        businessLatLng?.let { bounds.include(it) }
        customLng?.let { bounds.include(it) }
        riderLatLng?.let { bounds.include(it) }

        if (businessLatLng != null || customLng != null || riderLatLng != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 310))
        }
    }

    /**
     * 获取订单详情
     */
    fun loadOrderDetail() {
        // Loading is switched on first. The response goes to OrderDetailCallback, which works on
        // the same view model and its LiveData observed in initData.
        viewModel.loading.value = true

        val repository = viewModel.repository
        val map = mutableMapOf<String, Any>(
                "order_type" to orderType,
                "wm_order_id_view" to wmOrderIdView
        )

        repository.applySchedulers(repository.orderService.getOrderDetail(repository.buildSignedBody(map)))
                ?.subscribe(OrderDetailCallback(viewModel))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Relies on the layout holding mMapView already being set when super.onCreate returns.
        // aMap is assigned here, so drawOrderRoute can only run after this point.
        val amapMtView: MapView = findViewById(R.id.mMapView)
        amapMtView.onCreate(savedInstanceState)
        aMap = amapMtView.map
        aMap.mapType = AMap.MAP_TYPE_NORMAL
        // 自定义InfoWindow
        aMap.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
            // Builds the whole bubble view: the marker title (or empty text when there is none) on
            // a background picked by hasRiderMarker. Because getInfoContents returns null, this
            // view is the one shown.
            override fun getInfoWindow(p0: Marker?): View {
                val infoWindow = layoutInflater.inflate(R.layout.custom_info_window, null)
                infoWindow.findViewById<TextView>(R.id.title).text = p0?.title ?: ""
                if (hasRiderMarker) {
                    infoWindow.setBackgroundResource(R.drawable.bg_on_the_way_bubble)
                } else {
                    infoWindow.setBackgroundResource(R.drawable.bg_calc_porfit_bubble)
                }
                return infoWindow
            }


            override fun getInfoContents(p0: Marker?): View? = null
        })

        // Requested through PermissionX on every creation. The result is handled by
        // OrderDetailPermissionCallback.
        val permissions = arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE)

        PermissionX.init(this).permissions(*permissions)
                .request(OrderDetailPermissionCallback(this))
    }

    override fun onDestroy() {
        // Unregistering here stops further socket events from reaching this activity once it is
        // being destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        val amapMtView: MapView = findViewById(R.id.mMapView)//在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        amapMtView.onDestroy()
    }

    /**
     * Pause, resume and state saving are passed to the MapView in step with the activity's own
     * callbacks.
     */
    override fun onPause() {
        super.onPause()
        val amapMtView: MapView = findViewById(R.id.mMapView)
        amapMtView.onPause()
    }

    override fun onResume() {
        super.onResume()
        val amapMtView: MapView = findViewById(R.id.mMapView)
        amapMtView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        val amapMtView: MapView = findViewById(R.id.mMapView)
        amapMtView.onSaveInstanceState(outState)
    }

    /**
     * Runs on the main thread because it changes fields that the map and its info window adapter
     * read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketEvent(event: SocketEvent) {
        when (event.page) {

            "detail" -> {
                when (event.type) {

                    "update" -> {
                        // Only updates for the order shown here pass. A null content compares
                        // unequal to the non-null view id and is skipped. The distance strings are
                        // set before drawing because drawOrderRoute uses them as marker titles.
                        if (event.content?.wm_order_id_view == wmOrderIdView) {
                            Log.e("OrderDetailLog", "update------------------")
                            riderDistanceShow = event.content.rider_distance_show
                            distanceShow = event.content.distance_show
                            drawOrderRoute(event.content.business_lng, event.content.business_lat,
                                    event.content.receiver_lng, event.content.receiver_lat,
                                    event.content.rider_lng, event.content.rider_lat)
                        }
                    }
                }
            }
        }
    }
}
