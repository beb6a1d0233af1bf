/*
 * Ends loading and sets enabled to true on success without reading the Boolean payload. On error,
 * ends loading and passes the message to errorMessage.
 */
package app.delivery.viewmodel

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult

/**
 * 成功回调
 */
class ToggleSuccessCallback(private val viewModel: DeliveryShopViewModel) : BaseCallback() {
    override fun onSuccess(success: Any?) {
        val result = success as HttpResult<Boolean>?
        viewModel.loading.setValue(false)
        viewModel.enabled.setValue(true)
    }

    override fun onError(error: String?) {
        viewModel.loading.setValue(false)
        viewModel.errorMessage.setValue(error)
    }
}
