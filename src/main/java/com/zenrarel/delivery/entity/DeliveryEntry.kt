/*
 * Pairs a required name and handle with optional styling strings, where color defaults to
 * "#3F4156".
 */
package com.zenrarel.delivery.entity

data class DeliveryEntry(
        var name: String,
        var handle: String,
        var color: String = "#3F4156",
        var desc: String = "",
        var text_color: String = ""
)
