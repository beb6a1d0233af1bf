/*
 * Holds a name and an id; isSelect is mutable, defaults to false and counts in equality.
 */
package com.zenrarel.delivery.entity

data class SearchTypeEntry(
    val name: String,
    val id: String,
    var isSelect: Boolean = false
)
