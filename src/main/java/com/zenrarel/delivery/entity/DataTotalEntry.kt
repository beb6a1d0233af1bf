/*
 * Holds summary totals and order counts as mutable non-null strings, not numbers.
 */
package com.zenrarel.delivery.entity

data class DataTotalEntry(
        var total: String,
        var valid_num: String,
        var pro_num: String,
        var complete_num: String,
        var cancel_num: String,
        var ave_total:String
)
