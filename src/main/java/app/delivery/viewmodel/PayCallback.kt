/*
 * On success, clears loading and sets payInfo to the result's PayEntry data. On failure, clears
 * loading and publishes the error text through errorMessage.
 */
package app.delivery.viewmodel

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.PayEntry

/**
 * 支付回调
 */
class PayCallback(private val viewModel: DeliveryShopViewModel) : BaseCallback() {
    override fun onSuccess(success: Any?) {
        val result = success as HttpResult<PayEntry>?
        viewModel.loading.setValue(false)
        viewModel.payInfo.value = result?.data
    }

    override fun onError(error: String?) {
        viewModel.loading.setValue(false)
        viewModel.errorMessage.setValue(error)
    }
}
