/*
 * Holds one timeline step: display time, description lines, status text and an is_location
 * integer.
 */
package com.zenrarel.delivery.entity

data class TraceTimeLineEntry(
    var time_show:String,
    var desc:List<String>,
    var status_show:String,
    var is_location:Int
)
