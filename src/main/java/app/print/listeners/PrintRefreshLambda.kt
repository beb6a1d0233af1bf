/*
 * Callback that hands the received SelectEntry list to EditPrintActivity, which shows the items as
 * print width choices.
 */
package app.print.listeners

import com.zenrarel.delivery.entity.SelectEntry
import com.zenrarel.delivery.ui.user.print.EditPrintActivity

class PrintRefreshLambda(private val activity: EditPrintActivity) : (List<SelectEntry>) -> Unit {

    override fun invoke(list: List<SelectEntry>) {
        activity.showPrintWidths(list)
    }
}
