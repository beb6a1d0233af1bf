/*
 * Holds a single order's fields as a Kotlin data class. Every field is a mutable constructor var,
 * so the generated equals, hashCode, toString and copy cover all of them, and changing a field
 * after use as a map key alters its hash.
 */
package com.zenrarel.delivery.entity

/**
 * No parameter has a default, so every value must be passed. Only delivery_menu,
 * rider_exception_msg and urge_list may be null. delivery_info and the four other lists must be
 * non-null, though the lists may be empty. Coordinates, distances and price amounts are Strings,
 * so callers must convert them before doing arithmetic.
 */
data class OrderEntry(
        var is_remove:Int,
        var business_name:String,
        var wm_order_id_view:String,
        var order_type:String,
        var order_type_show:String,
        var img_url:String,
        var day_seq:String,
        var start_time:String,
        var recipient_name:String,
        var recipient_phone:String,
        var supplement_phone:String,
        var recipient_address:String,
        var receiver_lng:String,
        var receiver_lat:String,
        var business_lng:String,
        var business_lat:String,
        var rider_lng:String,
        var rider_lat:String,
        var rider_distance_show:String,
        var distance_show:String,
        var notice:String,
        var note:String,
        var total_num:String,
        var is_book:Int,
        var is_hand:Int,
        var is_edit:Int,
        var title:String,
        var delivery_text:List<DeliveryTextEntry>,
        var goods:List<GoodsEntry>,
        var box:List<BoxEntry>,
        var btns:List<BtnSEntry>,
        var delivery_menu:DeliveryMenuEntry?,
        var expect_color:String,
        var rider_exception_msg:String?,
        var original_price: String,
        var total:String,
        var box_total:String,
        var income_price:String,
        var goods_note:String,
        var delivery_time_show:String,
        var ctime_show:String,
        var status_show:String,
        var status_desc:String,
        var payment_show:String,
        var trace_popup: String,
        var delivery_info: DeliveryInfoEntry,
        var urge_list:List<UrgeEntry>?
)
