/*
 * Finishes a confirm request by clearing loading on both paths. Failures post their message;
 * success sets completed to true without reading the response body.
 */
package app.delivery.viewmodel

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult

class ConfirmCallback(
    private val viewModel: DeliveryShopViewModel
) : BaseCallback() {
    override fun onError(s: String?) {
        viewModel.loading.value = false
        viewModel.errorMessage.value = s
    }

    override fun onSuccess(o: Any?) {
        val result = o as HttpResult<*>?
        viewModel.loading.value = false
        viewModel.completed.value = true
    }
}
