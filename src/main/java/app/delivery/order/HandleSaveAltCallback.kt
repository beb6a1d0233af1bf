/*
 * Handles a save request's outcome by clearing OrderViewModel's loading flag, then storing either
 * the error text or a HandleSave that pairs the returned OrderEntry with the autoSave flag given
 * at construction.
 */
package app.delivery.order

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.HandleSave
import com.zenrarel.delivery.entity.OrderEntry

class HandleSaveAltCallback(private val viewModel: OrderViewModel, private val autoSave: Boolean) : BaseCallback() {
    override fun onError(error: String?) {
        viewModel.loading.value = false
        viewModel.errorMessage.value = error
    }

    override fun onSuccess(data: Any?) {
        val additionEntry = data as HttpResult<*>?
        viewModel.loading.value = false
        // A null reply or null data throws at the !! instead of publishing.
        viewModel.handleSave.value = HandleSave((additionEntry?.data as OrderEntry?)!!, autoSave)
    }
}
