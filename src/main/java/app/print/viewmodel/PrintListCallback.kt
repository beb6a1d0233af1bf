/*
 * Publishes the printer list to PrintViewModel.printEntries, or posts the failure text to error.
 * In both cases loading is cleared only after the data or message is set.
 */
package app.print.viewmodel

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.PrintEntry

class PrintListCallback(
    private val viewModel: PrintViewModel
) : BaseCallback() {
    override fun onError(s: String?) {
        viewModel.error.value = s
        viewModel.loading.value = false
    }

    override fun onSuccess(o: Any?) {
        val result = o as HttpResult<List<PrintEntry>?>?
        viewModel.printEntries.value = result?.data
        viewModel.loading.value = false
    }
}
