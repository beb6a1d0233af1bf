/*
 * Loads the deliveryWhite data through the shared DeliveryShopViewModel when the screen starts and
 * hands button submits to DeliveryWhiteSubmitClick. Error, loading and result LiveData are
 * observed by dedicated observers that take this activity.
 */
package com.zenrarel.delivery.ui.user

import androidx.appcompat.widget.AppCompatButton
import app.delivery.viewmodel.DeliveryShopViewModel
import app.ui.listener3.DeliveryToastObserver
import app.ui.listener3.DeliveryWhiteEntryObserver
import app.ui.listener3.DeliveryWhiteLoadingObserver
import app.ui.listener3.DeliveryWhiteSubmitClick
import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity
import org.koin.android.ext.android.inject

class DeliveryWhiteActivity : MtBaseActivity() {

    var initialLoad: Boolean = true

    val viewModel: DeliveryShopViewModel by inject()

    override fun getLayoutId(): Int = R.layout.activity_delivery_white

    override fun initData() {
        viewModel.errorMessage.observe(this, DeliveryToastObserver(this))
        viewModel.loading.observe(this, DeliveryWhiteLoadingObserver(this))
        viewModel.deliveryWhite.observe(this, DeliveryWhiteEntryObserver(this))
        // Observers are attached first, so the loading state and result of this initial request
        // reach them.
        viewModel.loadDeliveryWhite(0, "")
    }

    override fun initView() {
        findViewById<AppCompatButton>(R.id.tv_ok).setOnClickListener(DeliveryWhiteSubmitClick(this))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
