/*
 * Holds a shop's location, contact and identity fields, all kept as strings, coordinates included.
 */
package com.zenrarel.delivery.entity

data class OrderInfoBusinessEntry (
    val latitude : String,
    val longitude : String,
    val address : String,
    val business_name: String,
    val phone: String,
    val shop_id: String,
    val shop_type: String
)
