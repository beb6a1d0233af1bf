/*
 * Delivers print goods content to DeliveryShopViewModel. Loading is cleared on either path and
 * errors set errorMessage; success stores the response data as PrintGoodsContentEntry, or null
 * when it is absent.
 */
package app.delivery.viewmodel

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.PrintGoodsContentEntry

class PrintGoodsCallback(
    private val viewModel: DeliveryShopViewModel
) : BaseCallback() {
    override fun onError(s: String?) {
        viewModel.loading.value = false
        viewModel.errorMessage.value = s
    }

    override fun onSuccess(o: Any?) {
        val result = o as HttpResult<*>?
        viewModel.loading.value = false
        viewModel.printGoodsContent.value = result?.data as PrintGoodsContentEntry?
    }
}
