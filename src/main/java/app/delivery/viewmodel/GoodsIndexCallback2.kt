/*
 * On success, ends loading and puts the GoodsIndexEntity from the HttpResult into
 * goodsIndexDetail, or null if no result arrived. On failure, ends loading and forwards the
 * message to errorMessage.
 */
package app.delivery.viewmodel

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.GoodsIndexEntity

/**
 * 商品指标回调
 */
class GoodsIndexCallback2(private val viewModel: DeliveryShopViewModel) : BaseCallback() {
    override fun onSuccess(success: Any?) {
        val result = success as HttpResult<GoodsIndexEntity>?
        viewModel.loading.setValue(false)
        viewModel.goodsIndexDetail.setValue(result?.data)
    }

    override fun onError(error: String?) {
        viewModel.loading.setValue(false)
        viewModel.errorMessage.setValue(error)
    }
}
