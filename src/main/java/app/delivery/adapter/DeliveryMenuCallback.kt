/*
 * Writes the price list's selection state back into the order's delivery_menu.isClearSelect, so an
 * adapter rebuilt for that order starts from it.
 */
package app.delivery.adapter

import com.zenrarel.delivery.entity.OrderEntry

class DeliveryMenuCallback(private val orderEntry: OrderEntry) : DeliveryCompanyPriceAdapter.SelectionCallback {
  override fun onSelected(selected: Boolean) {
    orderEntry.delivery_menu!!.isClearSelect = selected
  }
}
