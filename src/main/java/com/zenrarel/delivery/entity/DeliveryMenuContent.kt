/*
 * Pairs an OrderEntry with a DeliveryMenuEntry, and both must be given when it is constructed.
 */
package com.zenrarel.delivery.entity

data class DeliveryMenuContent(
        var orderEntry: OrderEntry,
        var deliveryMenuEntry: DeliveryMenuEntry
)
