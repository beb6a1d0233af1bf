package com.zenrarel.delivery.entity

/**
 * Both fields are non-null; equality compares name and value together.
 */
data class TipsValueEntry (
    var name:String,
    var value:String
) {
    /** The "other amount" row, whose name names the other option ("其他…") and whose value is typed in. */
    fun isOtherNum(): Boolean = name.contains("其他")
}
