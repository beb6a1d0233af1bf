/*
 * Data class carrying one read-only CityItemEntry, with generated equality.
 */
package com.zenrarel.delivery.event

import com.zenrarel.delivery.entity.CityItemEntry

data class CityEvent(
  val item: CityItemEntry)
