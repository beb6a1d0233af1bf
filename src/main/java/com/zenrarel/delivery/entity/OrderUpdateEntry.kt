/*
 * Couples an order with an optional HTTP result typed over the same order class.
 */
package com.zenrarel.delivery.entity

import com.zenrarel.common.entity.HttpResult

data class OrderUpdateEntry(
    var item: OrderEntry,
    var result: HttpResult<OrderEntry>?
)
