/*
 * Holds image, phone and name strings; qr_code and setg may be null.
 */
package com.zenrarel.delivery.entity

data class ServiceEntry(
    val img: String,
    val phone: String,
    val name: String,
    val qr_code: String?,
    val setg: String?
)
