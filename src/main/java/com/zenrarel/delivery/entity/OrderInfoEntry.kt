/*
 * Pairs the customer side and the shop side of one order's details.
 */
package com.zenrarel.delivery.entity

data class OrderInfoEntry (
    val user : OrderInfoUserEntry,
    val business: OrderInfoBusinessEntry
)
