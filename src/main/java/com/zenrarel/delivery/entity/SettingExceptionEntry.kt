package com.zenrarel.delivery.entity

/**
 * All fields are non-null mutable vars, so equals and hashCode follow current values; an instance
 * edited while used as a hash key gets lost.
 */
data class SettingExceptionEntry(
    var excep_print:Int,//异常补单 开关

    var excep_voice:Int,

    var expect_time:String,//送达时间


    var pick_time:String,//起送时间

    var receiving_time:String,//接单时间

    var new_order_send:String,


    var refund_print:Int,//用户退款打单

    var rider_cancel:Int,//骑手取消订单打单
    var user_cancel:Int,//用户取消订单打单
    var rider_exc_voice:Int,

    var user_urge_print:Int,//催单打单

    var new_order_send_voice:String,


    var receiving_time_voice:String,//接单时间

    var pick_time_voice:String,//起送时间

    var expect_time_voice:String,//期待时间 送达时间


    var user_urge_voice:Int,

    var rider_cancel_voice:Int,

    var refund_voice:Int,

    var user_cancel_voice:Int,

    var rider_exc_print:Int,//骑手异常补单打单开关

    var print_ids:String//打印机

)
