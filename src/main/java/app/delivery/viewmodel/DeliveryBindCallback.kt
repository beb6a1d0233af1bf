/*
 * Loads the delivery binding list into DeliveryShopViewModel. Both outcomes clear loading and
 * errors go to errorMessage; success casts the response data to DeliveryBindListEntry, which may
 * be null.
 */
package app.delivery.viewmodel

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.DeliveryBindListEntry

class DeliveryBindCallback(
    private val viewModel: DeliveryShopViewModel
) : BaseCallback() {
    override fun onError(s: String?) {
        viewModel.loading.value = false
        viewModel.errorMessage.value = s
    }

    override fun onSuccess(o: Any?) {
        val result = o as HttpResult<*>?
        viewModel.loading.value = false
        viewModel.deliveryBind.value = result?.data as DeliveryBindListEntry?
    }
}
