/*
 * Parcels by hand: writeToParcel and CREATOR write and read the eight fields in the same order, so
 * a change to one must be matched in the other.
 */
package com.allelor.scaletickets.data.model

import android.os.Parcel
import android.os.Parcelable

/** A cash bid as the CQG service and the app's API both send it. */
data class CqgCashBid(
    override val id: String,
    override val description: String?,
    override val currentBid: String?,
    override val basisPrice: String?,
    override val symbol: String?,
    override val futuresPrice: String?,
    override val futuresChange: String?,
    override val futuresChangeSign: Int?
) : Parcelable, ICashBid {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(description)
        parcel.writeString(currentBid)
        parcel.writeString(basisPrice)
        parcel.writeString(symbol)
        parcel.writeString(futuresPrice)
        parcel.writeString(futuresChange)
        // writeValue keeps a null sign distinct from a number, which writeInt could not do.
        parcel.writeValue(futuresChangeSign)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CqgCashBid> {
        /**
         * The id was written from a non-null field, so the !! holds for parcels this class wrote.
         * The sign is read back as a nullable Int.
         */
        override fun createFromParcel(parcel: Parcel): CqgCashBid = CqgCashBid(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?
        )

        override fun newArray(size: Int): Array<CqgCashBid?> = arrayOfNulls(size)
    }
}
