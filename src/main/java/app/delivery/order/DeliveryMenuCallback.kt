/*
 * Reports the outcome of a delivery-menu request for one order by wrapping the order it was built
 * with into either a failure value or a menu content value on OrderViewModel. The loading flag is
 * not touched here.
 */
package app.delivery.order

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.DeliveryMenuContent
import com.zenrarel.delivery.entity.DeliveryMenuEntry
import com.zenrarel.delivery.entity.DeliveryMenuFailContent
import com.zenrarel.delivery.entity.OrderEntry

class DeliveryMenuCallback(
    private val viewModel: OrderViewModel,
    private val entry: OrderEntry
) : BaseCallback() {
    override fun onError(error: String?) {
        viewModel.deliveryMenuFail.value = DeliveryMenuFailContent(entry)
    }

    /**
     * A null data argument passes the cast but fails the !! below, so a success needs a non-null
     * HttpResult.
     */
    override fun onSuccess(data: Any?) {
        val deliveryMenu = data as HttpResult<*>?
        viewModel.deliveryMenuExtra.value = DeliveryMenuContent(
            entry, deliveryMenu!!.data as DeliveryMenuEntry
        )
    }
}
