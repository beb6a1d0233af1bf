/*
 * Confirmation callback for the two-button dialog: confirming forwards the stored button, order
 * and trace item to the owner's handleButtonEntry, and cancelling does nothing.
 */
package app.ui.listener

import app.delivery.callback.ActionCallback
import com.zenrarel.delivery.entity.BtnSEntry
import com.zenrarel.delivery.entity.OrderEntry
import com.zenrarel.delivery.entity.TraceItemEntry

class ConfirmAction(private val owner: OrderActionDialog, private val entry: BtnSEntry, private val orderEntry: OrderEntry,private val traceItemEntry: TraceItemEntry) : ActionCallback{
    override fun onConfirm() {
        owner.handleButtonEntry(entry,orderEntry,traceItemEntry)
    }

    override fun onCancel() {

    }
}
