/*
 * Keeps the OrderApi instance in a class extending ApiRequestHelper, with DEFAULT_ORDER_TYPE fixed
 * at 0.
 */
package app.delivery.order.repository

import app.delivery.api.OrderApi
import app.delivery.base.ApiRequestHelper

class OrderServiceHolder(val orderService: OrderApi) : ApiRequestHelper() {

    companion object {
        const val DEFAULT_ORDER_TYPE = 0
    }
}
