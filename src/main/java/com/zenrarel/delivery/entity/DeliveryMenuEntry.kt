/*
 * Mutable data class carrying a delivery menu's text fields, company lists and confirm button.
 */
package com.zenrarel.delivery.entity

/**
 * other_send and pick_send default to 1 when not passed; company_list and confirm may be null,
 * company_zs_list may not.
 */
data class DeliveryMenuEntry(
    var title: String,
    var sub_title: String,
    var desc: String,
    var tips_notice: String,
    var note: String,
    var tips_text: String,
    var other_send : Int = 1,
    var pick_send : Int = 1,
    var company_list : MutableList<DeliveryCompanyEntry>?,
    var company_zs_list : MutableList<DeliveryCompanyEntry>,
    var isClearSelect : Boolean,
    var confirm : BtnConfirmEntry?
)
