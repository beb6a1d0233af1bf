/*
 * Describes a shop entry in a menu, with both a boolean and an integer selection flag, and can be
 * passed between Android components as a Parcel; Gson maps the JSON "type" key to shopType.
 */
package com.zenrarel.delivery.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ShopMenuEntry(
    var shop_name: String,
    var shop_id: String? = null,
    var shop_type: String? = null,
    @SerializedName(value = "type")
    var shopType: String? = null,
    var isSelect: Boolean,
    var is_select : Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shop_name)
        parcel.writeString(shop_id)
        parcel.writeString(shop_type)
        parcel.writeString(shopType)
        // The boolean is written as 1 or 0, and createFromParcel turns any nonzero int back into
        // true.
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeInt(is_select)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopMenuEntry> {
        override fun createFromParcel(parcel: Parcel): ShopMenuEntry {
            // Reads must follow writeToParcel's exact order, since a change on either side shifts
            // every later field; shop_name is forced non-null.
            return ShopMenuEntry(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ShopMenuEntry?> {
            return arrayOfNulls(size)
        }
    }

}
