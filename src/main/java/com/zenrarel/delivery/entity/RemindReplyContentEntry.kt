/*
 * Pairs a replaceable order with a nullable, mutable list of remind strings.
 */
package com.zenrarel.delivery.entity

data class RemindReplyContentEntry(
        var orderEntry: OrderEntry,
        val remindList:MutableList<String>?
)
