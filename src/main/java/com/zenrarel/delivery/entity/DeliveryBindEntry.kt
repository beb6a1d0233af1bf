/*
 * Holds a shop's binding details, with is_openmtpt and is_fnzb as its only Int fields;
 * Serializable lets it pass through an Intent or Bundle.
 */
package com.zenrarel.delivery.entity

import java.io.Serializable

data class DeliveryBindEntry(
    var notice: String,
    var name: String,
    var img: String,
    var setg: String,
    var is_openmtpt: Int,
    var shopid: String,
    var is_fnzb: Int,
    var phone: String
) : Serializable
