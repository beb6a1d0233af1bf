/*
 * Carries the shipper's name and phone, the delivery money and the type name, all as required
 * strings.
 */
package com.zenrarel.delivery.entity

data class DeliveryInfoEntry(
        var shipper_name: String,
        var shipper_phone: String,
        var delivery_money: String,
        var type_name: String
)
