/*
 * Holds a charge button's id, title, url and path as plain strings.
 */
package com.zenrarel.delivery.entity

data class ChargeBtn(
    val btnid: String,
    val btntitle: String,
    val btnurl: String,
    val path: String
)
