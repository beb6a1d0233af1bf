/*
 * Callback that writes the received print count string into the tv_print_num TextView of
 * EditPrintActivity, looking the view up on each call.
 */
package app.print.listeners

import android.widget.TextView
import com.zenrarel.delivery.R
import com.zenrarel.delivery.ui.user.print.EditPrintActivity

class PrintNumLambda(private val activity: EditPrintActivity) : (String) -> Unit {

    override fun invoke(printCount: String) {
        activity.findViewById<TextView>(R.id.tv_print_num).text = printCount
    }
}
