/*
 * Carries a title, QR code and message, each possibly null, between Android components by writing
 * them to a Parcel and rebuilding them through the CREATOR companion.
 */
package com.zenrarel.delivery.entity

import android.os.Parcel
import android.os.Parcelable

data class Customer2Entry(
    val title: String?,
    val qr_code: String?,
    val msg: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(qr_code)
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Customer2Entry> {
        /**
         * Reads the strings back in the same order writeToParcel wrote them. Changing the order on
         * either side would swap title, qr_code and msg when the object is rebuilt.
         */
        override fun createFromParcel(parcel: Parcel): Customer2Entry {
            return Customer2Entry(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Customer2Entry?> {
            return arrayOfNulls(size)
        }
    }


}
