/*
 * A second-level category, named and identified by id, with a selection flag.
 */
package com.zenrarel.delivery.entity

data class CategorySecondEntry(
    val name: String,
    val id: String
) {
    /**
     * Declared outside the constructor, so a copy gets false here and equality ignores it.
     */
    var isSelect: Boolean = false
}
