/*
 * Carries one account's optional customer, id, phone, title and shop list across Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order: a presence flag, the optional customer, three strings, the list count, then each shop.
 */
package com.zenrarel.delivery.entity

import android.os.Parcel
import android.os.Parcelable

data class AccountContentEntry(val customer: Customer2Entry?,
                               val id: String,
                               val phone: String,
                               val title: String,
                               val shop_list: List<ShopMenuEntry>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The 1 or 0 flag tells the reader whether a nested customer follows. A null customer
        // writes only 0.
        customer?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: let {
            out.writeInt(0)
        }
        out.writeString(id)
        out.writeString(phone)
        out.writeString(title)
        // The count goes before the items so createFromParcel knows how many entries to read. An
        // empty list writes just 0.
        out.writeInt(shop_list.size)
        shop_list.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountContentEntry> {
            override fun createFromParcel(parcel: Parcel): AccountContentEntry {
                val have = parcel.readInt()
                val customer = if (have == 0) null else Customer2Entry.CREATOR.createFromParcel(parcel)
                // This throws if the parcel holds null here. Non-null properties written by
                // writeString never do.
                val id = parcel.readString()!!
                val phone = parcel.readString()!!
                val title = parcel.readString()!!
                val size = parcel.readInt()
                val shop_list = ArrayList<ShopMenuEntry>(size)
                // For example, a size of 3 reads exactly three shop entries, in their written
                // order.
                for (index in 0 until size) {
                    shop_list.add(ShopMenuEntry.CREATOR.createFromParcel(parcel))
                }
                return AccountContentEntry(customer, id, phone, title, shop_list)
            }

            override fun newArray(size: Int): Array<AccountContentEntry?> {
                return arrayOfNulls(size)
            }
        }

    }
}
