/*
 * Publishes the goods index to DeliveryShopViewModel. Both outcomes clear loading and failures set
 * errorMessage; success casts the response data to GoodsIndexEntity and leaves goodsIndex null
 * when there is none.
 */
package app.delivery.viewmodel

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.GoodsIndexEntity

class GoodsIndexCallback(
    private val viewModel: DeliveryShopViewModel
) : BaseCallback() {
    override fun onError(s: String?) {
        viewModel.loading.value = false
        viewModel.errorMessage.value = s
    }

    override fun onSuccess(o: Any?) {
        val result = o as HttpResult<*>?
        viewModel.loading.value = false
        viewModel.goodsIndex.value = result?.data as GoodsIndexEntity?
    }
}
