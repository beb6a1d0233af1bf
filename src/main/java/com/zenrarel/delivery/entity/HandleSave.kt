/*
 * Pairs an OrderEntry with an isSave flag; both are read-only and non-null.
 */
package com.zenrarel.delivery.entity

data class HandleSave(
    val orderEntry: OrderEntry,
    val isSave: Boolean
)
