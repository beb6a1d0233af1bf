/*
 * One goods item; select is its only mutable field and is an Int, not a Boolean.
 */
package com.zenrarel.delivery.entity

data class PrintGoodsEntity(
        val img_url: String,
        val goods_name: String,
        var select: Int,
        val sku_id: String
)
