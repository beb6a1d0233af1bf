/*
 * Immutable pairing of a list of SearchTypeEntry items with one content string.
 */
package com.zenrarel.delivery.entity

data class SearchTypeContentEntry(
    val type_list: List<SearchTypeEntry>,
    val content: String
)
