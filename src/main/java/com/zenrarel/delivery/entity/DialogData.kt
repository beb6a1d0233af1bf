/*
 * Dialog title with mutable lists of content lines and button labels.
 */
package com.zenrarel.delivery.entity

data class DialogData(
    val title: String,
    val content: MutableList<String>,
    val btn : MutableList<String>
)
