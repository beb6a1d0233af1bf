/*
 * Every field is var, so entries can be changed in place; isSelect has no default.
 */
package com.zenrarel.delivery.entity

data class SelectEntry(
    var id: String,
    var name: String,
    var isSelect: Boolean
)
