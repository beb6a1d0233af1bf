package app.delivery.callback

/**
 * The two buttons of a confirm dialog.
 */
interface ActionCallback {
    fun onConfirm()
    fun onCancel()
}
