package app.ui.listener3

import app.delivery.callback.ActionCallback
import com.zenrarel.delivery.ui.user.ServiceQrActivity

class ServiceQrListener(private val activity: ServiceQrActivity) : ActionCallback {

    /**
     * Confirm deregisters through enableFeature (account/logout.html), and cancel does nothing.
     */
    override fun onConfirm() {
        val viewModel = activity.viewModel
        viewModel.enableFeature()
    }

    override fun onCancel() {
    }
}
