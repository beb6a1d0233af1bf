/*
 * Handles the district list response for DeliveryShopViewModel. On success it ends loading and
 * publishes the ServiceContentEntry list, or null when the result is null. On error it ends
 * loading and posts the message.
 */
package app.delivery.viewmodel

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.ServiceContentEntry

class DistrictListCallback(private val viewModel: DeliveryShopViewModel) : BaseCallback() {
    override fun onSuccess(success: Any?) {
        val result = success as HttpResult<List<ServiceContentEntry>>?
        viewModel.loading.setValue(false)
        viewModel.serviceContents.setValue(result?.data)
    }

    override fun onError(error: String?) {
        viewModel.loading.setValue(false)
        viewModel.errorMessage.setValue(error)
    }
}
