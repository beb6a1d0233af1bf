/*
 * Wraps a single non-null url string in a data class.
 */
package com.zenrarel.delivery.entity

data class InviteQrEntry(
    val url: String
)
