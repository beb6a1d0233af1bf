/*
 * Publishes version data to versionResult on success. Errors are swallowed, and unlike the sibling
 * callbacks, neither path touches loading.
 */
package app.delivery.viewmodel

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.VersionEntity

class VersionCallback(
    private val viewModel: DeliveryShopViewModel
) : BaseCallback() {
    override fun onSuccess(o: Any?) {
        val result = o as HttpResult<*>?
        viewModel.versionResult.value = result?.data as VersionEntity?
    }

    override fun onError(s: String?) {}
}
