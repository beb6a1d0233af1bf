/*
 * Detail-screen twin of TipsMenuAction: the selected tips string and the captured entry's order
 * are passed to confirmOrder on the activity's view model.
 */
package app.bill.listener

import com.zenrarel.delivery.entity.TipsMenuContent
import com.zenrarel.delivery.ui.bill.OrderDetailActivity

class TipsMenuListener(
    private val activity: OrderDetailActivity,
    private val tipsContent: TipsMenuContent
) : (String) -> Unit {

    override fun invoke(tips: String) {
        activity.viewModel.confirmOrder(tipsContent.orderEntry, tips)
    }
}
