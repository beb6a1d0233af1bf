/*
 * A dialog action callback whose confirm calls enableFeature on the fragment's view model; cancel
 * does nothing.
 */
package app.delivery.order.ui

import app.delivery.callback.ActionCallback

class LogoutDialogListener(val fragment: MineFragment) : ActionCallback {
    override fun onCancel() {
    }

    override fun onConfirm() {
        fragment.viewModel.enableFeature()
    }
}
