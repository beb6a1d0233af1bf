/*
 * Read-only printer record made of three strings: print_id, print_name and sn.
 */
package com.zenrarel.delivery.entity

data class PrinterEntry(
        val print_id: String,
        val print_name: String,
        val sn: String
)
