/*
 * Polls the order fragment every ten seconds with refreshCurrent(true) and loops until the calling
 * coroutine is cancelled at delay.
 */
package app.delivery.order.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class OrderTimerJob(val fragment: OrderFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        while (true) {
            delay(10_000)
            fragment.refreshCurrent(true)
        }
    }
}
