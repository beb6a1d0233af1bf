package app.print.listeners

import com.zenrarel.delivery.ui.user.print.EditPrintActivity

class PrintListLambda(private val activity: EditPrintActivity) : (List<*>) -> Unit {

    override fun invoke(list: List<*>) {
        // The whole untyped list goes to showPrintTemps without filtering.
        activity.showPrintTemps(list)
    }
}
