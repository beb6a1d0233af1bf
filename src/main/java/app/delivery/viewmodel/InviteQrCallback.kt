/*
 * Sends invite QR data into InviteViewModel.inviteQrSecond; failures only set error. The cast on
 * success expects a non-null HttpResult, and loading is never touched.
 */
package app.delivery.viewmodel

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.InviteQrEntry

class InviteQrCallback(
    private val viewModel: InviteViewModel
) : BaseCallback() {
    override fun onError(s: String?) {
        viewModel.error.value = s
    }

    override fun onSuccess(o: Any?) {
        val result = o as HttpResult<*>
        viewModel.inviteQrSecond.value = result.data as InviteQrEntry?
    }
}
