/*
 * The top of a city tree: curname plus titled groups, each holding name/key items.
 */
package com.zenrarel.delivery.entity

data class CityEntry(
    val curname: String,
    val citys: List<CityContentEntry>
)
