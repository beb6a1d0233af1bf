/*
 * Pairs a day string with a mutable list of child strings.
 */
package com.zenrarel.delivery.entity

data class HandleTimeEntry(
    val day: String,
    val childs: MutableList<String>
)
