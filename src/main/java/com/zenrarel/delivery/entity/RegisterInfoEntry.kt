/*
 * Read-only bundle of a category list, one CustomerEntry and a title string.
 */
package com.zenrarel.delivery.entity

data class RegisterInfoEntry(
        val category: List<CategoryFirstEntry>,
        val customer: CustomerEntry,
        val title: String
)
