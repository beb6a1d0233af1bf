/*
 * Accepts a request's outcome without keeping it: errors are ignored and the success payload is
 * cast but never stored.
 */
package app.delivery.order

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult

class EmptyCallback : BaseCallback() {
    override fun onError(error: String?) {
    }

    override fun onSuccess(data: Any?) {
        val additionEntry = data as HttpResult<*>?
    }
}
