/*
 * Groups two lists of DeliveryBindEntry with a list of ShopMenuEntry, and is Serializable as one
 * object.
 */
package com.zenrarel.delivery.entity

import java.io.Serializable

data class DeliveryBindListEntry(
        var binding_list: MutableList<DeliveryBindEntry>,
        var list: MutableList<DeliveryBindEntry>,
        var shop_list: MutableList<ShopMenuEntry>
) : Serializable
