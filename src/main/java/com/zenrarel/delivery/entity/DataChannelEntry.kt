/*
 * Groups a channel's DataShopEntry rows with its name, counts, prices and logo; only scale may be
 * null.
 */
package com.zenrarel.delivery.entity

import java.util.ArrayList

data class DataChannelEntry(
    var list: ArrayList<DataShopEntry>,
    var name: String,
    var valid_num: String,
    var ave_price: String,
    var scale: String?,
    var price: String,
    var logo: String
)
