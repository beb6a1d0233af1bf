/*
 * Puts the print edit entry into PrintViewModel.printEdit on success, or the failure message into
 * error. Both paths clear loading afterward, so a loading observer already sees the new value.
 */
package app.print.viewmodel

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.PrintEditEntry

class PrintEditCallback(
    private val viewModel: PrintViewModel
) : BaseCallback() {
    override fun onError(s: String?) {
        viewModel.error.value = s
        viewModel.loading.value = false
    }

    override fun onSuccess(o: Any?) {
        val result = o as HttpResult<PrintEditEntry?>?
        viewModel.printEdit.value = result?.data
        viewModel.loading.value = false
    }
}
