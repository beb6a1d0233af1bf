/*
 * Clears loading when a bind request finishes. It posts the error text on failure, or sets
 * bindCheck to true on success without reading the response.
 */
package app.delivery.viewmodel

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult

class BindCallback(
    private val viewModel: DeliveryShopViewModel
) : BaseCallback() {
    override fun onError(s: String?) {
        viewModel.loading.value = false
        viewModel.errorMessage.value = s
    }

    override fun onSuccess(o: Any?) {
        val result = o as HttpResult<*>?
        viewModel.loading.value = false
        viewModel.bindCheck.value = true
    }
}
