/*
 * Parcels by hand, writing id, name and bids in the order createFromParcel reads them back.
 */
package com.allelor.scaletickets.data.model

import android.os.Parcel
import android.os.Parcelable

/** A crop at a location as the app's API (DTN data) sends it. */
data class DtnCrop(
    override val id: String,
    override val name: String,
    override val bids: List<CqgCashBid>
) : Parcelable, ICrop {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // Each bid in the typed list is written through CqgCashBid's own parcel code and read back
        // with that class's CREATOR.
        parcel.writeTypedList(bids)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DtnCrop> {
        /**
         * Both strings came from non-null fields, so the !! holds for parcels written here.
         */
        override fun createFromParcel(parcel: Parcel): DtnCrop =
            DtnCrop(parcel.readString()!!, parcel.readString()!!, parcel.createTypedArrayList(CqgCashBid)!!)

        override fun newArray(size: Int): Array<DtnCrop?> = arrayOfNulls(size)
    }
}
