/*
 * Data class carrying a single integer index, with equality and hashCode generated from it.
 */
package com.zenrarel.delivery.event

data class SwitchOrderEvent(val index:Int)
