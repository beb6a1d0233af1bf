/*
 * Casts a successful response to a list of ChargeListEntry and publishes it to chargeList after
 * ending loading. Failures end loading and publish the message through errorMessage.
 */
package app.delivery.viewmodel

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.ChargeListEntry

/**
 * 成功回调
 */
class ShopListCallback(private val viewModel: DeliveryShopViewModel) : BaseCallback() {
    override fun onSuccess(success: Any?) {
        val result = success as HttpResult<List<ChargeListEntry>>?
        viewModel.loading.setValue(false)
        viewModel.chargeList.setValue(result?.data)
    }

    override fun onError(error: String?) {
        viewModel.loading.setValue(false)
        viewModel.errorMessage.setValue(error)
    }
}
