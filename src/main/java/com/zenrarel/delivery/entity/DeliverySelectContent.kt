/*
 * Parcelable group of DeliverySelect items for one shop, flattened as shop_name, shop_id, the item
 * count, then each item's own fields inline.
 */
package com.zenrarel.delivery.entity

import android.os.Parcel
import android.os.Parcelable

class DeliverySelectContent(
    val shop_name : String,
    val shop_id : String,
    val list : ArrayList<DeliverySelect>
) : Parcelable {
    override fun describeContents() : Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(shop_name)
        out.writeString(shop_id)
        // The count goes before the items so createFromParcel knows how many DeliverySelect
        // records to read; items carry no type or null marker of their own.
        out.writeInt(list.size)
        for (item in list) {
            item.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliverySelectContent> = object : Parcelable.Creator<DeliverySelectContent> {
            override fun createFromParcel(parcel: Parcel): DeliverySelectContent {

                val shop_name = parcel.readString()
                val shop_id = parcel.readString()
                val listLen = parcel.readInt()
                val list : ArrayList<DeliverySelect> = ArrayList<DeliverySelect>(listLen)
                for (i in 0 until listLen) {
                    // Each item is rebuilt directly through DeliverySelect.CREATOR, matching the
                    // inline writes in writeToParcel.
                    list.add(DeliverySelect.CREATOR.createFromParcel(parcel))
                }
                // shop_name and shop_id are non-null properties, so a null read from the parcel
                // throws NullPointerException here.
                return DeliverySelectContent(
                    shop_name!!,
                    shop_id!!,
                    list
                )
            }

            override fun newArray(size: Int): Array<DeliverySelectContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
