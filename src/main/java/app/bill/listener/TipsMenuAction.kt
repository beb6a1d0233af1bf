/*
 * Invoked with the chosen tips string, it confirms the TipsMenuContent's order through
 * confirmOrder on the fragment's view model.
 */
package app.bill.listener

import com.zenrarel.delivery.entity.TipsMenuContent

class TipsMenuAction(
    private val owner: OrderListFragment,
    private val tipsContent: TipsMenuContent
) : (String) -> Unit {

    override fun invoke(tips: String) {
        owner.viewModel.confirmOrder(tipsContent.orderEntry, tips)
    }
}
