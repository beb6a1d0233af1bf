/*
 * Menu type row; the mutable select and num fields default to false and 0.
 */
package com.zenrarel.delivery.entity

data class PrintMenuEntity(
        val type_name: String,
        var select: Boolean = false,
        val id: String,
        val type_id: String,
        var num: Int = 0
)
