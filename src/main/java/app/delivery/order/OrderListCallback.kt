/*
 * Publishes a page of the order list to OrderViewModel. For one reload kind it also tells EventBus
 * subscribers to refresh order counts, while failures only clear loading and set errorMessage.
 */
package app.delivery.order

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.OrderListEntry
import com.zenrarel.delivery.event.OrderCountEvent
import org.greenrobot.eventbus.EventBus

class OrderListCallback(private val viewModel: OrderViewModel, private val reloadType: Int) : BaseCallback() {
    override fun onError(error: String?) {
        viewModel.loading.value = false
        viewModel.errorMessage.value = error
    }

    override fun onSuccess(data: Any?) {
        val additionEntry = data as HttpResult<*>?
        viewModel.loading.value = false

        viewModel.orderListEntry.value = additionEntry?.data as OrderListEntry?

        if (reloadType == 1) {
            // Only reloadType 1 posts this event, and only after orderListEntry has been set.
            // Failures never post.
            EventBus.getDefault().post(OrderCountEvent())
        }
    }
}
