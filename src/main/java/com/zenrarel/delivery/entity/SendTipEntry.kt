/*
 * Holds image, url and title strings; only title_show may be null.
 */
package com.zenrarel.delivery.entity

data class SendTipEntry(
    val img: String,
    val url: String,
    val title: String,
    val title_show: String?
)
