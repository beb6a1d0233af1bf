/*
 * Bundles seven mutable CountEntry fields, refund among them, plus a VoiceEntry list that may be
 * null.
 */
package com.zenrarel.delivery.entity

data class OrderCountEntry(
    var created: CountEntry,
    var confirm: CountEntry,
    var delivery: CountEntry,
    var delivering: CountEntry,
    var exception: CountEntry,
    /**
     * 待退款
     */
    var refund: CountEntry,
    var urge: CountEntry,
    var voice_list: List<VoiceEntry>?,
)
