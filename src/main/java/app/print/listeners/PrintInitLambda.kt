/*
 * Callback that ignores the list it receives and only asks EditPrintActivity to refresh its shop
 * text.
 */
package app.print.listeners

import com.zenrarel.delivery.ui.user.print.EditPrintActivity

class PrintInitLambda(private val activity: EditPrintActivity) : (List<*>) -> Unit {

    override fun invoke(list: List<*>) {
        activity.updateShopText()
    }
}
