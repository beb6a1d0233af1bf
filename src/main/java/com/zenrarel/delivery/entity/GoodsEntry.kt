/*
 * Holds one goods item as mutable strings, all defaulting to empty except label_bg.
 */
package com.zenrarel.delivery.entity

data class GoodsEntry(
    var goods_name: String = "",
    var amount: String = "",
    var quantity: String = "",
    var label: String = "",
    var goods_img: String = "",
    var bar_code: String = "",
    var label_bg: String = "#FFDE46"
)
