/*
 * Holds a titled link together with a list of description lines.
 */
package com.zenrarel.delivery.entity

data class PcEntry(
    val title: String,
    val url: String,
    val description_list: List<String>
)
