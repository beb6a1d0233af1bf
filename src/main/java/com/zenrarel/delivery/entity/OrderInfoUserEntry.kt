/*
 * Holds the customer's location, contact and delivery fields, with coordinates and phone parts
 * kept as strings.
 */
package com.zenrarel.delivery.entity

data class OrderInfoUserEntry(
    val latitude : String,
    val longitude : String,
    val address : String,
    val username: String,
    val note: String,
    val phone_end: String,
    val door: String,
    val phone: String
)
