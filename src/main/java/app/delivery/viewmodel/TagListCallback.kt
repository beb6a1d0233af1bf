/*
 * On success, ends loading and publishes the ShopEntity list to shopList, or null for a null
 * result. On error, ends loading and passes the message to errorMessage.
 */
package app.delivery.viewmodel

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.ShopEntity

class TagListCallback(private val viewModel: DeliveryShopViewModel) : BaseCallback() {
    override fun onSuccess(success: Any?) {
        val result = success as HttpResult<List<ShopEntity>>?
        viewModel.loading.setValue(false)
        viewModel.shopList.setValue(result?.data)
    }

    override fun onError(error: String?) {
        viewModel.loading.setValue(false)
        viewModel.errorMessage.setValue(error)
    }
}
