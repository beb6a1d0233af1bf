/*
 * Publishes city data to DeliveryShopViewModel. On failure it clears loading and posts the
 * message; on success it only sets city, possibly to null.
 */
package app.delivery.viewmodel

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.CityEntry

class CityCallback(
    private val viewModel: DeliveryShopViewModel
) : BaseCallback() {
    override fun onError(s: String?) {
        viewModel.loading.value = false
        viewModel.errorMessage.value = s
    }

    override fun onSuccess(o: Any?) {
        val result = o as HttpResult<*>?
        viewModel.city.value = result?.data as CityEntry?
    }
}
