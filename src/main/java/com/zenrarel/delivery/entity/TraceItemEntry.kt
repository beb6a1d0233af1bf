/*
 * Holds one delivery's trace: ids, type and status values, its TraceTimeLineEntry timeline,
 * optional BtnSEntry buttons and an isFold flag that defaults to false.
 */
package com.zenrarel.delivery.entity

data class TraceItemEntry(
    var delivery_id:String,
    var shipper_phone:String,
    var out_id:String,
    var type_name:String,
    var status_show:String,
    var status:Int,
    var timeline:List<TraceTimeLineEntry>,
    var buts:List<BtnSEntry>?,
    var isFold:Boolean=false
)
