/*
 * Pairs title and show_time strings; both required, neither nullable.
 */
package com.zenrarel.delivery.entity

data class UrgeEntry(var title:String,
                     var show_time:String)
