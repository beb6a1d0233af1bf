/*
 * Wraps a list of orders whose reference can be reassigned because it is declared var.
 */
package com.zenrarel.delivery.entity

class OrderListEntry(
    var orders: List<OrderEntry>
)
