/*
 * Handles a single shop lookup. Success ends loading and stores the ShopEntity from the HttpResult
 * in shop, or null if the result is null. Failure ends loading and sets errorMessage.
 */
package app.delivery.viewmodel

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.ShopEntity

/**
 * @param viewModel DeliveryShopViewModel
 */
class ShopDetailCallback(private val viewModel: DeliveryShopViewModel) : BaseCallback() {
    override fun onSuccess(success: Any?) {
        val result = success as HttpResult<ShopEntity>?
        viewModel.loading.setValue(false)
        viewModel.shop.setValue(result?.data)
    }

    override fun onError(error: String?) {
        viewModel.loading.setValue(false)
        viewModel.errorMessage.setValue(error)
    }
}
