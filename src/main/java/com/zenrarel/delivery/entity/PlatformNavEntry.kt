/*
 * Describes one navigation entry with grant, web and path targets plus a tips string.
 */
package com.zenrarel.delivery.entity

data class PlatformNavEntry(
    var name: String,
    var type: String,
    var grant_url: String,
    var handle_type: String,
    var tips: String,
    var h5_url: String,
    var path: String,
    var platform_id: String = "",
    var apply_mt_shop_id: String = "",
    var apply_ele_shop_id: String = "",
    var last_apply_shop_id: String = "",
    var wm_shop_id: String = ""
)
