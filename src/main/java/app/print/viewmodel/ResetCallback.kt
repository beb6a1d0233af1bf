/*
 * Marks a reset as done by setting saveSuccess to true, or posts the failure to error. Loading is
 * cleared last on both paths.
 */
package app.print.viewmodel

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult

class ResetCallback(
    private val viewModel: PrintViewModel
) : BaseCallback() {
    override fun onError(s: String?) {
        viewModel.error.value = s
        viewModel.loading.value = false
    }

    override fun onSuccess(o: Any?) {
        val result = o as HttpResult<*>?
        viewModel.saveSuccess.value = true
        viewModel.loading.value = false
    }
}
