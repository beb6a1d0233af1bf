/*
 * Bundles an OrderEntry with a TipsMenuEntry so both travel as one value.
 */
package com.zenrarel.delivery.entity

data class TipsMenuContent(
    var orderEntry : OrderEntry,
    var tipsMenuEntry : TipsMenuEntry
)
