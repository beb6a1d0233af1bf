/*
 * Holds a non-null message and QR code string as one immutable value.
 */
package com.zenrarel.delivery.entity

data class CustomerEntry(

    val msg: String,
    val qr_code: String

)
