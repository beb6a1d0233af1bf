/*
 * A charge listing that bundles amounts, a money_list of strings, a ChargeBtn and DialogData.
 * shop_id and cash_amount default to empty strings when a caller omits them.
 */
package com.zenrarel.delivery.entity

data class ChargeListEntry(
    val type: String,
    val type_name: String,
    val icon_img: String,
    val phone: String,
    val money: String,
    val money_week: String,
    val money_list_desc: String,
    val money_list: List<String>,
    val btnvalue: ChargeBtn,
    val dialog_data: DialogData,
    val shop_id: String = "",
    val cash_amount: String = ""
)
