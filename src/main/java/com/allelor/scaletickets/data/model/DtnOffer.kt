/*
 * Holds an offer read from JSON, where SerializedName maps id, elevator_id and elevator_name to
 * stwId, locationId and locationName. It exposes the offer through IOffer by adapting its own
 * fields in getters. As a Parcelable it writes the non-null ids and the account directly and gives
 * the nullable cropId and quantity a 1/0 presence flag. The parcel constructor must read the
 * fields in the same order that writeToParcel writes them.
 */
package com.allelor.scaletickets.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class DtnOffer(
    @SerializedName("id")
    val stwId: Long,
    @SerializedName("elevator_id")
    override val locationId: Long,
    @SerializedName("elevator_name")
    val locationName: String?,
    val cropId: Long?,
    val cropName: String?,
    val account: String,
    override val quantity: Int?,
    val quantityUom: String?,
    val statusId: String?,
    val statusName: String?,
    val offerPrice: String?,
    val deliveryMethodId: String?,
    val deliveryMethodName: String?,
    val offerState: String?
): Parcelable, IOffer {
    /**
     * writeToParcel always writes account as a non-null string. The !! therefore holds only for
     * parcels that this class wrote, and it throws if that slot holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * IOffer needs a string id, so the numeric stwId is converted; for example, 42 becomes "42".
     */
    override val id: String
        get() = stwId.toString()

    override val unitOfMeasure: String?
        get() = quantityUom

    override val commodity: String?
        get() = cropName

    /**
     * This model has no expiry field, so IOffer always receives null here.
     */
    override val expiration: DateTime?
        get() = null

    override val price: String?
        get() = offerPrice

    override val location: String?
        get() = locationName

    override val accountName: String
        get() = account

    override val deliveryMethod: String?
        get() = deliveryMethodName

    override val status: String?
        get() = statusName


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // stwId and locationId cannot be null, so they are written without a presence flag, unlike
        // cropId and quantity below.
        parcel.writeLong(stwId)
        parcel.writeLong(locationId)
        parcel.writeString(locationName)
        if(cropId != null){
            parcel.writeInt(1)
            parcel.writeLong(cropId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(cropName)
        parcel.writeString(account)
        if(quantity != null){
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(quantityUom)
        parcel.writeString(statusId)
        parcel.writeString(statusName)
        parcel.writeString(offerPrice)
        parcel.writeString(deliveryMethodId)
        parcel.writeString(deliveryMethodName)
        parcel.writeString(offerState)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel hands the work to the parcel constructor. Any new field must be added to
     * both that constructor and writeToParcel, at the same position in each.
     */
    companion object CREATOR : Parcelable.Creator<DtnOffer> {
        override fun createFromParcel(parcel: Parcel): DtnOffer {
            return DtnOffer(parcel)
        }

        override fun newArray(size: Int): Array<DtnOffer?> {
            return arrayOfNulls(size)
        }
    }
}
