/*
 * Publishes a successful response's PcEntry to pcResult. Loading is left unchanged and errors are
 * ignored.
 */
package app.delivery.viewmodel

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.PcEntry

/**
 * @param viewModel DeliveryShopViewModel
 */
class ProfileCallback2(private val viewModel: DeliveryShopViewModel) : BaseCallback() {
    override fun onSuccess(success: Any?) {
        // A null success throws at the non-null assertion below.
        val result = success as HttpResult<PcEntry>?
        viewModel.pcResult.value = result!!.data
    }

    override fun onError(error: String?) {
    }
}
