/*
 * Callback that passes the received SelectEntry list to EditPrintActivity so it can show the print
 * templates.
 */
package app.print.listeners

import com.zenrarel.delivery.entity.SelectEntry
import com.zenrarel.delivery.ui.user.print.EditPrintActivity

class PrintListLambda(private val activity: EditPrintActivity) : (List<SelectEntry>) -> Unit {

    override fun invoke(list: List<SelectEntry>) {
        activity.showPrintTemps(list)
    }
}
