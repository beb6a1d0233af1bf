/*
 * Holds one mutable record of delivery settings, made of Int fields, String fields and a list of
 * DeliverySelectContent entries.
 */
package com.zenrarel.delivery.entity

/**
 * Every property is a mutable constructor property, so equals, hashCode and copy all use every
 * field. copy reuses the same delivery_select list, so changing that list through one copy also
 * shows in the other.
 */
data class SettingEntry(
    var is_delivery_auto: Int,
    var auto_bottom: Int,
    var shipper_cancel: Int,
    var order_cancel: Int,
    var shipping_tb: Int,
    var shipper_position: Int,
    var send_timely_order: String,
    var send_delivery_order: String,

    var timely_order: Int,
    var delivery_order: Int,
    var auto_optimal_price: Int,
    var min_price_two: Int,
    var min_price_three: Int,
    var auto_tips: Int,
    var is_good_img: Int,
    var is_bar_code: Int,
    var delivery_select_auto: Int,

    var excep_print: Int,
    var auto_white: Int,
    var tips: String,
    var def_note: String,
    var auto_bottom_time: String,
    var bottom_order_time: String,
    var set_delivery_select: String,
    var auto_tips_time: String,
    var delivery_select: ArrayList<DeliverySelectContent>

)


// is_delivery_auto:    0：不自行配送       1：自行配送

// auto_bottom:         0：不自动接单一口价       1：自动接单一口价

// shipper_cancel:      0：不允许        1：允许

// order_cancel:        0：不允许        1：允许

// shipping_tb:         0：普通配送设置定时配送时间      1：严格配送设置定时配送时间

// shipper_position:    0：不上传配送员位置        1：上传位置
