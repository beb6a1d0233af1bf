/*
 * Data class wrapping a single delivery_filter string.
 */
package com.zenrarel.delivery.entity

data class DeliveryWhiteEntry(
    var delivery_filter: String
)
