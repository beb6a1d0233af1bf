/*
 * Wraps a single OrderEntry in a mutable data class.
 */
package com.zenrarel.delivery.entity

data class DeliveryMenuFailContent(
    var orderEntry: OrderEntry
)
