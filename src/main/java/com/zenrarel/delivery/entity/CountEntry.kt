/*
 * Holds a count as a string and dot as an int, both reassignable.
 */
package com.zenrarel.delivery.entity

data class CountEntry(
        var count: String,
        var dot: Int
)
