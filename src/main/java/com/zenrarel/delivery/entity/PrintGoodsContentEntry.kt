/*
 * Pairs a read-only goods list with the sku_id strings selected from it.
 */
package com.zenrarel.delivery.entity

data class PrintGoodsContentEntry(
        val list: List<PrintGoodsEntity>,
        val select_sku_id: List<String>
)
