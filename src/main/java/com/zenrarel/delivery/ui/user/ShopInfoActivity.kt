/*
 * Loads and edits one business's details. initView registers with EventBus, reads business_id from
 * the intent extras and attaches click listeners. initData subscribes observers to the view model
 * and requests the detail for business_id, handing the reply to ShopDetailCallback. Picked
 * addresses arrive as AddressSelectEvent on the main thread and fill the address fields and
 * location.
 */
package com.zenrarel.delivery.ui.user

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import app.ui.listener3.ClearAddressClickListener
import app.ui.listener3.ClearNameClick
import app.ui.listener3.ShopAddressClick
import app.ui.listener3.ShopInfoObserver
import app.ui.listener3.ShopInfoToastObserver
import app.ui.listener3.ShopLoadingObserver
import app.ui.listener3.ShopPhoneClearClick
import app.ui.listener3.ShopSubmitClick
import app.ui.listener3.FinishActivityObserver
import app.delivery.viewmodel.DeliveryShopViewModel
import app.delivery.viewmodel.ShopDetailCallback

import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity
import com.zenrarel.delivery.event.AddressSelectEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import org.koin.android.ext.android.inject

class ShopInfoActivity : MtBaseActivity() {
    val viewModel: DeliveryShopViewModel by inject()

    /**
     * Must be assigned before initData reads it, or access throws
     * UninitializedPropertyAccessException. initView assigns it only when the intent has extras,
     * using an empty string if the key is absent.
     */
    lateinit var business_id: String
    /**
     * Empty until an address event arrives, then holds the picked item's location.
     */
    var location: String = ""

    override fun getLayoutId() = R.layout.activity_shop_info

    override fun initData() {
        viewModel.errorMessage.observe(this, ShopInfoToastObserver(this))
        viewModel.loading.observe(this, ShopLoadingObserver(this))
        viewModel.shop.observe(this, ShopInfoObserver(this))
        viewModel.enabled.observe(this, FinishActivityObserver(this))
        // A mutable map with business_id as its single entry is the whole request body passed to
        // buildSignedBody.
        val map = mutableMapOf<String, Any>("business_id" to business_id)
        val repository = viewModel.repository
        repository.applySchedulers(repository.userService.getCurrentBusinessDetail(repository.buildSignedBody(map)))
            ?.subscribe(ShopDetailCallback(viewModel))
    }

    override fun initView() {
        // EventBus requires at least one @Subscribe method on a registered object, which
        // onAddressEvent provides. This call is paired with unregister in onDestroy so the bus
        // stops referencing the activity.
        EventBus.getDefault().register(this)
        intent.extras?.let {
            business_id = it.getString("business_id") ?: ""
        }
        findViewById<ImageView>(R.id.img_del_name).setOnClickListener(ClearNameClick(this))
        findViewById<ImageView>(R.id.img_del_phone).setOnClickListener(ShopPhoneClearClick(this))
        findViewById<ImageView>(R.id.img_del_address).setOnClickListener(ClearAddressClickListener(this))
        findViewById<LinearLayout>(R.id.layout_address).setOnClickListener(ShopAddressClick(this))
        findViewById<AppCompatButton>(R.id.tv_ok).setOnClickListener(ShopSubmitClick(this))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressEvent(event: AddressSelectEvent) {
        findViewById<TextView>(R.id.tv_address).text = event.item.name
        // pname, cityname, adname and address are concatenated with no separator between them.
        findViewById<EditText>(R.id.et_address).setText(event.item.pname + event.item.cityname + event.item.adname + event.item.address)
        location = event.item.location
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val CODE = 0
    }
}
