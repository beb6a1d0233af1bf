/*
 * Groups three read-only, non-null lists: catlist, printer and shop_list.
 */
package com.zenrarel.delivery.entity

data class GoodsIndexEntity(
    val catlist: List<PrintMenuEntity>,
    val printer: List<PrinterEntry>,
    val shop_list: List<ShopMenuEntry>
)
