/*
 * Holds one shop's fields, all with defaults, so a shop can be built with no arguments.
 */
package com.zenrarel.delivery.entity

/**
 * Coordinates default to the string "0", status to 1, and everything else to empty strings.
 */
data class ShopEntity(
    var type: String = "",
    var business_set: String = "",
    var business_type_show: String = "",
    var status_show: String = "",
    var unbind_url: String = "",
    var status: Int = 1,
    var business_id: String = "",
    var business_name: String = "",
    var addr: String = "",
    var address: String = "",
    var longitude: String = "0",
    var latitude: String = "0",
    var phone: String = ""

)
