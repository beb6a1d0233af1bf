/*
 * Runs the screen that creates a manual delivery order, or edits an existing one when the
 * launching intent carries extras. initView switches to edit mode when extras exist and asks the
 * server for the stored order. It also attaches the listener classes and text watchers. initData
 * binds the view model's LiveData to observer classes. updateSubmitState turns both action buttons
 * on or off from the typed fields, `address` and `selectedShop`. submitOrder builds a parameter
 * map and sends either an update request or a manual-send request, chosen by whether `orderId` is
 * set. The results come back through the callback classes into the view model. The EventBus
 * registration in initView is paired with the unregistration in onDestroy.
 */
package com.zenrarel.delivery.ui.bill

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.delivery.viewmodel.DeliveryShopViewModel
import app.bill.listener.DefaultNoteObserver
import app.bill.listener.HandleDeliveryMenuObserver
import app.bill.listener.HandleEditClickListener
import app.bill.listener.HandleOrderInfoObserver
import app.bill.listener.HandleRefreshClick
import app.bill.listener.HandleSaveObserver
import app.bill.listener.HandleSourceClickListener
import app.bill.listener.HandleSourceOkClickListener
import app.bill.listener.HandleSubmitClickListener
import app.bill.listener.HandleToastObserver
import app.bill.listener.KeyboardNoopListener
import app.bill.listener.LoadingObserver
import app.bill.listener.SearchAddressClick
import app.bill.listener.ShopListObserver
import app.bill.listener.ShopListObserver2
import app.bill.listener.ShopMenuClick
import app.bill.listener.SourceEditClick
import app.bill.listener.SourceEleClick
import app.bill.listener.SourceHideClick
import app.bill.listener.WeightDecrementClick
import app.bill.listener.WeightIncrementListener
import app.delivery.order.HandleSaveAltCallback
import app.delivery.order.HandleSaveCallback
import app.delivery.order.OrderViewModel
import app.delivery.order.ValueCallback
import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity
import com.zenrarel.delivery.entity.AddressEntry
import com.zenrarel.delivery.entity.ShopMenuEntry
import com.zenrarel.delivery.event.AddressSelectEvent
import com.zenrarel.delivery.widget.MediumTextView
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import java.util.LinkedHashMap

class HandleActivity : MtBaseActivity() {
    var shopMenuList: List<ShopMenuEntry>? = null
    /**
     * Required before a new order can be submitted, and its shop_id is force-unwrapped there; in
     * edit mode its id and type are sent only when non-empty.
     */
    var selectedShop: ShopMenuEntry? = null
    /**
     * Set by onAddressEvent. Its `location` is read as "longitude,latitude" when submitting.
     */
    var address: AddressEntry? = null
    /**
     * A non-empty value puts updateSubmitState and submitOrder into edit mode.
     */
    var orderId: String? = null
    var orderType: String? = null

    val viewModel: OrderViewModel by inject()
    /**
     * Its `setting` LiveData feeds DefaultNoteObserver; saveSetting(0) is called only for new
     * orders.
     */
    private val mapRepository: DeliveryShopViewModel by inject()

    /**
     * Re-run by the name, source and phone text watchers and by onAddressEvent, so edits to the
     * door or note fields never change the button state.
     */
    fun updateSubmitState() {
        val submit = findViewById<TextView>(R.id.tv_ok)

        submit.isEnabled = if (!orderId.isNullOrEmpty()) {
            address != null
                    && findViewById<EditText>(R.id.et_name).text.toString().isNotEmpty()
                    && findViewById<EditText>(R.id.et_phone).text.toString().isNotEmpty()
        } else {
            address != null
                    && selectedShop != null
                    && findViewById<EditText>(R.id.et_name).text.toString().isNotEmpty()
                    && findViewById<EditText>(R.id.et_phone).text.toString().isNotEmpty()
                    && findViewById<EditText>(R.id.et_source).text.toString().isNotEmpty()
                    && findViewById<EditText>(R.id.et_source).visibility == View.VISIBLE
        }
        // The save button always copies the submit button's state, so both turn on and off
        // together.
        findViewById<TextView>(R.id.tv_save).isEnabled =
            findViewById<TextView>(R.id.tv_ok).isEnabled
    }

    /**
     * `isPost` only reaches the callbacks; the edit branch sends is_post = 1 whatever its value.
     */
    fun submitOrder(isPost: Boolean) {
        // While the send-time label still shows its fixed default text, an empty send_time is
        // sent; any other label text is sent as shown.
        val sendTime = if (findViewById<TextView>(R.id.tv_send_time).text.toString() == "立即发单")
            ""
        else
            findViewById<TextView>(R.id.tv_send_time).text.toString()//发送时间
        // Joins the four address parts with no separator between them.
        val fullAddress = "${address?.pname}${address?.cityname}${address?.adname}${address?.address}"
        // Splits on the comma: "116.39,39.90" gives longitude 116.39 and latitude 39.90. This
        // relies on `address` being non-null, which the button gate requires.
        val longitude = address?.location!!.split(",")[0]
        val latitude = address?.location!!.split(",")[1]
        val door = findViewById<EditText>(R.id.et_door).text.toString()
        val recipientName = findViewById<EditText>(R.id.et_name).text.toString()
        // Adds the extension after an underscore only when it is non-empty, e.g. "5551234" with
        // "12" gives "5551234_12", and without an extension gives "5551234".
        val phone = """${(findViewById<EditText>(R.id.et_phone)).text}${
            if (findViewById<EditText>(R.id.et_phone_fj).text.toString().isEmpty()) ""
            else "_${(findViewById<EditText>(R.id.et_phone_fj)).text}"
        }"""

        if (!orderId.isNullOrEmpty()) {
            val shopId = selectedShop?.shop_id
            val shopType = selectedShop?.shop_type
            val wmOrderId = orderId!!
            // Force-unwrapped, so edit mode assumes the intent also supplied order_type.
            val type = orderType!!
            val note = findViewById<EditText>(R.id.et_note).text.toString()

            viewModel.loading.value = true
            val repository = viewModel.repository
            // A LinkedHashMap keeps insertion order, so buildSignedBody receives the parameters in
            // the order they are added below.
            val map = LinkedHashMap<String, Any>()
            // In edit mode the shop fields are optional and are left out when empty.
            if (!shopId.isNullOrEmpty()) {
                map["shop_id"] = shopId
            }
            if (!shopType.isNullOrEmpty()) {
                map["shop_type"] = shopType
            }
            map["wm_order_id_view"] = wmOrderId
            map["order_type"] = type
            map["is_post"] = 1
            map["address"] = fullAddress
            map["longitude"] = longitude
            map["latitude"] = latitude
            map["door"] = door
            map["recipient_name"] = recipientName
            map["phone"] = phone
            map["note"] = note
            map["send_time"] = sendTime
            // The subscription is made only if applySchedulers returns non-null.
            repository.applySchedulers(repository.orderService.updateOrder(repository.buildSignedBody(map)))
                ?.subscribe(HandleSaveCallback(viewModel, isPost))
        } else {
            // The platform comes from which source icon is visible, checked in order: if both the
            // ele and mt icons are visible, "ebe" is chosen; if neither is, "other" is sent.
            val order = when {
                findViewById<ImageView>(R.id.img_source_ele).visibility == View.VISIBLE ->
                    "ebe"
                findViewById<ImageView>(R.id.img_source_mt).visibility == View.VISIBLE ->
                    "mt"
                else -> "other"
            }
            // The gate guarantees `selectedShop` is non-null, but a null shop_id still throws
            // here.
            val shopId = selectedShop!!.shop_id!!
            val shopType = selectedShop?.shop_type
            val daySeq = findViewById<EditText>(R.id.et_source).text.toString()
            // The weight is sent as the text shown in tv_weight, as the weight buttons left it.
            val weight = findViewById<TextView>(R.id.tv_weight).text.toString()
            val note = findViewById<EditText>(R.id.et_note).text.toString()

            viewModel.loading.value = true
            val repository = viewModel.repository
            val map = LinkedHashMap<String, Any>()
            map["shop_id"] = shopId
            if (!shopType.isNullOrEmpty()) {
                map["shop_type"] = shopType
            }
            map["address"] = fullAddress
            map["longitude"] = longitude
            map["latitude"] = latitude
            map["door"] = door
            map["recipient_name"] = recipientName
            map["phone"] = phone
            map["order_type"] = order
            map["day_seq"] = daySeq
            map["weight"] = weight
            map["note"] = note
            map["send_time"] = sendTime
            repository.applySchedulers(repository.orderService.sendOrdersManual(repository.buildSignedBody(map)))
                ?.subscribe(HandleSaveAltCallback(viewModel, isPost))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_handle
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).statusBarView(findViewById(R.id.top_bar_view))
            .keyboardEnable(true).setOnKeyboardListener(KeyboardNoopListener.instance)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initView() {
        // Any extras at all select edit mode. wm_order_id_view and order_type must then be
        // present, since both are force-unwrapped below.
        intent.extras?.let {
            orderId = it.getString("wm_order_id_view")
            orderType = it.getString("order_type")

            findViewById<MediumTextView>(R.id.tv_title).text = "修改订单"

            findViewById<TextView>(R.id.tv_send_time_title).text = "期望送达"

            findViewById<TextView>(R.id.tv_save).text = "保存订单"
            findViewById<TextView>(R.id.tv_save).setBackgroundResource(R.drawable.selector_btn_save)
            // A themed color state list needs API 23 or later; on older devices the save text
            // keeps its layout color.
            val colorStateList: ColorStateList? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    resources.getColorStateList(
                        R.color.selector_text_color, theme
                    )
                } else {
                    null
                }
            if (colorStateList != null) {
                findViewById<TextView>(R.id.tv_save).setTextColor(colorStateList)
            }
            // Hiding the source section matches updateSubmitState, which does not require a source
            // in edit mode.
            findViewById<LinearLayout>(R.id.layout_source_content).visibility = View.GONE

            // Load the existing order for editing
            val id = orderId!!
            val type = orderType!!
            val repository = viewModel.repository
            val map = LinkedHashMap<String, Any>()
            map["wm_order_id_view"] = id
            map["order_type"] = type
            // is_post is 0 for this read of the existing order, while saving an edit sends 1.
            map["is_post"] = 0
            repository.applySchedulers(repository.orderService.getOrderInfoUpdate(repository.buildSignedBody(map)))
                ?.subscribe(ValueCallback(viewModel))
        }

        // Registered for AddressSelectEvent delivery and unregistered in onDestroy.
        EventBus.getDefault().register(this)

        if (orderId.isNullOrEmpty())
            mapRepository.saveSetting(0)

        // The shop list arrives through the shopMenus observer bound in initData.
        viewModel.loadShopMenus()
        findViewById<TextView>(R.id.tv_shop_name).setOnClickListener(ShopMenuClick(this))
        findViewById<TextView>(R.id.tv_address_receive).setOnClickListener(
            SearchAddressClick(
                this
            )
        )
        findViewById<LinearLayout>(R.id.layout_send_time).setOnClickListener(
            HandleSubmitClickListener(
                this
            )
        )
        findViewById<ImageView>(R.id.img_source_ele).setOnClickListener(
            SourceEleClick(
                this
            )
        )
        findViewById<ImageView>(R.id.img_source_mt).setOnClickListener(
            HandleSourceClickListener(
                this
            )
        )
        findViewById<ImageView>(R.id.img_source_other).setOnClickListener(
            SourceEditClick(
                this
            )
        )
        findViewById<TextView>(R.id.tv_source_ok).setOnClickListener(
            HandleSourceOkClickListener(
                this
            )
        )
        findViewById<TextView>(R.id.tv_source_change).setOnClickListener(
            SourceHideClick(
                this
            )
        )
        findViewById<TextView>(R.id.tv_weight_add).setOnClickListener(
            WeightIncrementListener(
                this
            )
        )
        findViewById<TextView>(R.id.tv_weight_reduce).setOnClickListener(
            WeightDecrementClick(
                this
            )
        )
        // Only afterTextChanged acts, re-checking the submit gate after each edit.
        findViewById<EditText>(R.id.et_name).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                updateSubmitState()
            }
        })
        findViewById<EditText>(R.id.et_source).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                updateSubmitState()
            }
        })
        findViewById<EditText>(R.id.et_phone).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                updateSubmitState()
            }
        })
        // The submit and save buttons go to separate listener classes, but the same gate in
        // updateSubmitState controls both.
        findViewById<TextView>(R.id.tv_ok).setOnClickListener(HandleRefreshClick(this))
        findViewById<TextView>(R.id.tv_save).setOnClickListener(HandleEditClickListener(this))
    }

    /**
     * Ties each view-model stream to an observer class scoped to this activity's lifecycle, so
     * updates stop after the activity is destroyed.
     */
    override fun initData() {

        viewModel.errorMessage.observe(this, HandleToastObserver(this))
        viewModel.loading.observe(this, LoadingObserver(this))
        viewModel.shopMenus.observe(this, ShopListObserver2(this))
        viewModel.handleTimes.observe(this, ShopListObserver(this))
        viewModel.handleSave.observe(this, HandleSaveObserver(this))

        viewModel.deliveryMenu.observe(this, HandleDeliveryMenuObserver(this))
        viewModel.orderInfo.observe(this, HandleOrderInfoObserver(this))
        mapRepository.setting.observe(this, DefaultNoteObserver(this))
    }

    /**
     * Delivered on the main thread, so the view can be updated directly; the selected item becomes
     * both the label text and the `address` used by submitOrder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressEvent(event: AddressSelectEvent) {
        findViewById<TextView>(R.id.tv_address_receive).text = event.item.name
        address = event.item
        updateSubmitState()
    }

    /**
     * Unregistering keeps EventBus from holding on to the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val NO_VALUE = 0
    }
}
