/*
 * A top-level category that holds its CategorySecondEntry children and a selection flag.
 */
package com.zenrarel.delivery.entity

data class CategoryFirstEntry(
    val list: List<CategorySecondEntry>,
    val name: String,
    val id: String
) {
    /**
     * Declared in the class body, so equals, hashCode, toString and copy ignore it.
     */
    var isSelect: Boolean = false
}
