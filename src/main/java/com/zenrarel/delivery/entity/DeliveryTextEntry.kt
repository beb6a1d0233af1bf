/*
 * Data class pairing text with a color string and an integer bold value.
 */
package com.zenrarel.delivery.entity

data class DeliveryTextEntry(
    var text: String,
    var color: String,
    var bold: Int
)
