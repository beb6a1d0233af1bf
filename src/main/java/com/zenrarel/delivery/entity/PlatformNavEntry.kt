package com.zenrarel.delivery.entity

/**
 * Every field is a mutable, non-null String, and type and handle_type are unchecked text.
 */
data class PlatformNavEntry(
    var name: String,
    var type: String,
    var grant_url: String,
    var handle_type: String,
    var tips: String,
    var h5_url: String,
    var path: String
)
