/*
 * Groups a shop list with navigation entries, and both lists can be replaced.
 */
package com.zenrarel.delivery.entity

data class PlatformEntry(
    var list: List<ShopEntity>,
    var nav: List<PlatformNavEntry>
)
