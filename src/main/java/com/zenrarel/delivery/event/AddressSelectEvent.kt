/*
 * Data class carrying a mutable AddressEntry, so the holder's item can be reassigned.
 */
package com.zenrarel.delivery.event

import com.zenrarel.delivery.entity.AddressEntry

data class AddressSelectEvent(
  var item: AddressEntry)
