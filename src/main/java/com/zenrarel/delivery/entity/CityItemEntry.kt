/*
 * A single city choice that pairs a display name with its key.
 */
package com.zenrarel.delivery.entity

data class CityItemEntry(
    val name: String,
    val key: String
)
