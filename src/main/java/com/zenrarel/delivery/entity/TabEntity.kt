/*
 * Pairs a tab name with two icon Int values, icon and iconPress.
 */
package com.zenrarel.delivery.entity

data class TabEntity(var icon :Int, var iconPress : Int, var name : String)
