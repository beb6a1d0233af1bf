/*
 * Groups a shipper phone and title with per-delivery TraceItemEntry traces.
 */
package com.zenrarel.delivery.entity

data class TraceEntry(
    var shipper_phone:String,
    var title:String,
    var trace:List<TraceItemEntry>)
