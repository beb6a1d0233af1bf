package com.zenrarel.delivery.entity

/**
 * Both fields are non-null; equality compares name and value together.
 */
data class TipsValueEntry (
    var name:String,
    var value:String
)
