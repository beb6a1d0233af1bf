/*
 * Ends a registration request on DeliveryShopViewModel by clearing loading on both paths. A
 * failure posts its message; success sets openMtptSuccess to true and ignores the response
 * payload.
 */
package app.delivery.viewmodel

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult

class RegisterCallback(
    private val viewModel: DeliveryShopViewModel
) : BaseCallback() {
    override fun onError(s: String?) {
        viewModel.loading.value = false
        viewModel.errorMessage.value = s
    }

    override fun onSuccess(result: Any?) {
        val apiResult = result as HttpResult<*>?
        viewModel.loading.value = false
        viewModel.openMtptSuccess.value = true
    }
}
