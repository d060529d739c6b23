/*
 * Carries an offer against a bid: quantity, unit, price, account, expiration and comments, with
 * none of them nullable. expiration is parsed from JSON through DateTimeAdapter and parcelled as a
 * Serializable Joda DateTime. CREATOR.createFromParcel reads the fields in the order writeToParcel
 * writes them.
 */
package com.allelor.scaletickets.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.allelor.scaletickets.data.utils.adapters.DateTimeAdapter

import org.joda.time.DateTime

data class CqgMakeOffer(
        val bidId: String,
        val quantity: Int,
        val unitOfMeasure: String,
        val price: String,
        val accountId: String,
        @JsonAdapter(DateTimeAdapter::class)
        val expiration: DateTime,
        val comments: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bidId)
        parcel.writeInt(quantity)
        parcel.writeString(unitOfMeasure)
        parcel.writeString(price)
        parcel.writeString(accountId)
        // expiration is non-null here, so the reader's non-null cast always has a value to
        // receive.
        parcel.writeSerializable(expiration)
        parcel.writeString(comments)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CqgMakeOffer> {
        override fun createFromParcel(parcel: Parcel): CqgMakeOffer {
            return CqgMakeOffer(
                    bidId = parcel.readString(),
                    quantity = parcel.readInt(),
                    unitOfMeasure = parcel.readString(),
                    price = parcel.readString(),
                    accountId = parcel.readString(),
                    expiration = parcel.readSerializable() as DateTime,
                    comments = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CqgMakeOffer?> {
            return arrayOfNulls(size)
        }
    }

}
