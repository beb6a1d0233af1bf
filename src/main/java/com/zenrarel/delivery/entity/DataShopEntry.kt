/*
 * Holds one business's name, avatar, price figures and counts as mutable strings.
 */
package com.zenrarel.delivery.entity

data class DataShopEntry(
        var business_name: String,
        var price: String,
        var ave_price: String,
        var total: String,
        var avatar:String,
        var valid_num:String
)
