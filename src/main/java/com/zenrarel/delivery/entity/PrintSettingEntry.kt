/*
 * Groups the mutable printer list with two mutable Int fields, auto_print and auto_order.
 */
package com.zenrarel.delivery.entity

class PrintSettingEntry(
    var list: MutableList<PrintEntry>,
    var auto_print: Int,
    var auto_order: Int
)
