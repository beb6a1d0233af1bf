/*
 * Serializable print data: title, scanning tip, is_key, and button and content string lists.
 */
package com.zenrarel.delivery.entity

import java.io.Serializable

data class ExtendPrint(
    val title: String,
    var scanning_tip: String,
    var is_key: Int,
    var but: MutableList<String>,
    var content: MutableList<String>
) : Serializable
