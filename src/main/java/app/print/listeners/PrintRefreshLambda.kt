package app.print.listeners

import com.zenrarel.delivery.ui.user.print.EditPrintActivity

class PrintRefreshLambda(private val activity: EditPrintActivity) : (List<*>) -> Unit {

    override fun invoke(list: List<*>) {
        // The received list is shown through showPrintWidths, unchanged and untyped.
        activity.showPrintWidths(list)
    }
}
