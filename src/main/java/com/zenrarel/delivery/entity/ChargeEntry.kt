/*
 * A charge item in which money, money_show and type may be null, but icon_img is required.
 */
package com.zenrarel.delivery.entity

data class ChargeEntry(
    val money: String?,
    val icon_img: String,
    val money_show: String?,
    val type: String?
)
