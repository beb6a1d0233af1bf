/*
 * Ends an action request on DeliveryShopViewModel by clearing loading. A failure posts its
 * message; success posts the server's message and then sets checkResult to true.
 */
package app.delivery.viewmodel

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult

class ActionResultCallback(
    private val viewModel: DeliveryShopViewModel
) : BaseCallback() {
    override fun onError(s: String?) {
        viewModel.loading.value = false
        viewModel.errorMessage.value = s
    }

    override fun onSuccess(o: Any?) {
        val result = o as HttpResult<*>?
        viewModel.loading.value = false
        viewModel.errorMessage.value = result?.message
        viewModel.checkResult.value = true
    }
}
