/*
 * Takes the reply text entered for a reminder and sends it, with the RemindReplyContentEntry's
 * order, through the fragment's view model.
 */
package app.bill.listener

import com.zenrarel.delivery.entity.RemindReplyContentEntry

class RemindReplyAction(
    private val owner: OrderListFragment,
    private val replyEntry: RemindReplyContentEntry
) : (String) -> Unit {
    override fun invoke(content: String) {
        owner.viewModel.sendRemindReply(replyEntry.orderEntry, content)
    }
}
