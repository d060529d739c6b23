/*
 * Holds the fields of a make-offer request that Gson reads and writes as JSON and that Android
 * components can pass to each other as a Parcelable. In a parcel, the nullable numbers and the
 * side are each written as a 1/0 presence flag followed by the value, strings are written
 * directly, and dates are written with Java serialization. The parcel constructor must read the
 * fields in exactly the order that writeToParcel writes them.
 */
package com.allelor.scaletickets.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.allelor.scaletickets.data.utils.adapters.NullableDateTimeAdapter
import org.joda.time.DateTime

data class DtnMakeOffer(
    val remoteCashBidId: Long?,
    val offerTypeId: Long?,
    val offerPrice: String?,
    val quantity: Int?,
    val sideId: SideId?,
    val account: String?,
    val deliveryMethodId: String?,
    @JsonAdapter(NullableDateTimeAdapter::class)
    val deliveryStart: DateTime?,
    @JsonAdapter(NullableDateTimeAdapter::class)
    val deliveryEnd: DateTime?,
    @JsonAdapter(NullableDateTimeAdapter::class)
    val expires: DateTime?,
    val comments: String?
) : Parcelable {

    /**
     * For each flagged field, a 0 means null and no value follows it, so the value read is
     * skipped. For example, a quantity of 5 was written as 1 then 5 and reads back as 5, while a
     * null quantity was written as 0 alone.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) SideId.valueOf(parcel.readString()!!) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as DateTime?,
        parcel.readSerializable() as DateTime?,
        parcel.readSerializable() as DateTime?,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(remoteCashBidId != null){
            parcel.writeInt(1)
            parcel.writeLong(remoteCashBidId)
        } else {
            parcel.writeInt(0)
        }
        if(offerTypeId != null){
            parcel.writeInt(1)
            parcel.writeLong(offerTypeId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(offerPrice)
        if(quantity != null){
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        } else {
            parcel.writeInt(0)
        }
        if(sideId != null){
            parcel.writeInt(1)
            // The side goes into the parcel by its constant name, such as BUY, and not by its
            // value B, because the constructor reads it back with valueOf.
            parcel.writeString(sideId.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(account)
        parcel.writeString(deliveryMethodId)
        parcel.writeSerializable(deliveryStart)
        parcel.writeSerializable(deliveryEnd)
        parcel.writeSerializable(expires)
        parcel.writeString(comments)
    }

    override fun describeContents(): Int {
        return 0
    }

    enum class SideId(val value: String) {
        /**
         * Gson reads and writes these constants as B and S.
         */
        @SerializedName("B")
        BUY("B"),
        @SerializedName("S")
        SELL("S")
    }

    companion object CREATOR : Parcelable.Creator<DtnMakeOffer> {
        override fun createFromParcel(parcel: Parcel): DtnMakeOffer {
            return DtnMakeOffer(parcel)
        }

        override fun newArray(size: Int): Array<DtnMakeOffer?> {
            return arrayOfNulls(size)
        }
    }
}
