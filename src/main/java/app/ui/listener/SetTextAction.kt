/*
 * Callback that stores each received message as the owner dialog's tipsText.
 */
package app.ui.listener

class SetTextAction(private val owner: DeliveryMethodDialog) : Function1<String, Unit> {
    override fun invoke(msg: String) {
        owner.tipsText = msg
    }
}
