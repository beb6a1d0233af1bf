/*
 * Publishes the address list to DeliveryShopViewModel. Both outcomes clear loading and failures
 * post their message; success casts the response data to a list of AddressEntry, which may be
 * null.
 */
package app.delivery.viewmodel

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.AddressEntry

class ItemListCallback(
    private val viewModel: DeliveryShopViewModel
) : BaseCallback() {
    override fun onError(s: String?) {
        viewModel.loading.value = false
        viewModel.errorMessage.value = s
    }

    override fun onSuccess(o: Any?) {
        val result = o as HttpResult<*>?
        viewModel.loading.value = false
        viewModel.addressList.value = result?.data as List<AddressEntry>?
    }
}
