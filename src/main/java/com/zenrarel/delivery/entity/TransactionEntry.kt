/*
 * Nine mutable string properties; only color and cur_value accept null, so construction must
 * supply every other value.
 */
package com.zenrarel.delivery.entity

data class TransactionEntry(
               var type_show:String,
               var ctime_str:String,
               var type_str:String,
               var type_color:String,
               var value_show:String,
               var color:String?,
               var desc:String,
               var img_url:String,
               var cur_value:String?
)
