/*
 * Holds one work order, readable from JSON through Gson, where dateApplied goes through
 * NullableDateTimeAdapter, and passable between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order, so the two must change together.
 */
package com.allelor.scaletickets.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.allelor.scaletickets.data.utils.adapters.NullableDateTimeAdapter
import org.joda.time.DateTime

data class WorkOrder(
    val id: String,
    val remoteUserId: String?,
    val displayId: String?,
    val totalAcres: Double?,
    val varietyId: String?,
    val placementType: String?,
    val fieldDescription: String?,
    @JsonAdapter(NullableDateTimeAdapter::class)
    val dateApplied: DateTime?
) : Parcelable {
    /**
     * Rebuilds a WorkOrder from a parcel written by writeToParcel; id is asserted non-null, so a
     * parcel whose first string is null throws.
     */
    constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString(),
    parcel.readString(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readSerializable() as DateTime?
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
      parcel.writeString(remoteUserId)
      parcel.writeString(displayId)
      // A presence flag precedes the optional acreage
      if (totalAcres != null) {
            parcel.writeInt(1)
            parcel.writeDouble(totalAcres)
        } else {
            parcel.writeInt(0)
        }
      parcel.writeString(varietyId)
      parcel.writeString(placementType)
      parcel.writeString(fieldDescription)
      parcel.writeSerializable(dateApplied)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkOrder> {
        override fun createFromParcel(parcel: Parcel): WorkOrder {
            return WorkOrder(parcel)
        }

        override fun newArray(size: Int): Array<WorkOrder?> {
            return arrayOfNulls(size)
        }
    }
}
