/*
 * Same reminder-reply forwarding as RemindReplyAction, but owned by the order detail activity: the
 * content string and the entry's order go to sendRemindReply.
 */
package app.bill.listener

import com.zenrarel.delivery.entity.RemindReplyContentEntry
import com.zenrarel.delivery.ui.bill.OrderDetailActivity

class RemindReplyListener(
    private val activity: OrderDetailActivity,
    private val replyEntry: RemindReplyContentEntry
) : (String) -> Unit {
    override fun invoke(content: String) {
        activity.viewModel.sendRemindReply(replyEntry.orderEntry, content)
    }
}
