/*
 * One titled group of CityItemEntry name/key pairs inside a CityEntry.
 */
package com.zenrarel.delivery.entity

data class CityContentEntry(
    val title: String,
    val item: List<CityItemEntry>
)
