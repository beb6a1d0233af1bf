/*
 * Only update has a default, zero; release_notes must be non-null.
 */
package com.zenrarel.delivery.entity

data class VersionEntity(var content:String,
                         var url:String,
                         var update:Int = 0,
                         var release_notes:List<String>) {
}
