/*
 * Parcelable selection item with nullable name, setg and img strings and an is_select integer,
 * written to and read from a Parcel field by field.
 */
package com.zenrarel.delivery.entity

import android.os.Parcel
import android.os.Parcelable

class DeliverySelect(
    var name : String?,
    var setg : String?,
    var img : String?,
    var is_select : Int
) : Parcelable {
    override fun describeContents() : Int {
        return 0
    }

    /**
     * Writes fields in declared order; createFromParcel must read them back in exactly this order,
     * or values land in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(setg)
        out.writeString(img)
        out.writeInt(is_select)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliverySelect> = object : Parcelable.Creator<DeliverySelect> {
            // Null strings survive the round trip because writeString and readString both accept
            // null.
            override fun createFromParcel(parcel: Parcel): DeliverySelect {
                return DeliverySelect(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<DeliverySelect?> {
                return arrayOfNulls(size)
            }
        }
    }
}
