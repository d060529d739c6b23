/*
 * Holds one location as parsed from JSON through Gson field names and moves it between Android
 * components as a Parcelable. Both the Parcel constructor and writeToParcel use one fixed field
 * order, so a change to either must be matched in the other. The id and the crop list are kept
 * private and exposed through the ILocation properties. HoursOfOperation is a nested Parcelable
 * that follows the same read and write order rule.
 */
package com.allelor.scaletickets.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.allelor.scaletickets.extensions.ifNotEmpty
import org.joda.time.DateTime

data class DtnLocation(
    @SerializedName("id")
    private val _id: String,
    val companyId: String,
    @SerializedName("name")
    override val locationName: String,
    @SerializedName("address_line_1")
    val addressLine1: String,
    @SerializedName("address_line_2")
    val addressLine2: String,
    val city: String,
    val state: String,
    val zipCode: String,
    override val phone: String? = null,
    val fax: String,
    override val email: String? = null,
    override val website: String? = null,
    @SerializedName("preferred")
    val isPreferred: Boolean = false,
    val isIncluded: Boolean = false,
    @SerializedName("crops")
    private val _crops: MetaListWrapper<DtnCrop, MetaLastUpdated>,
    val hoursOfOperation: ItemWrapper<HoursOfOperation>,
    @Transient
    val isFavorite: Boolean = false
) : Parcelable, ILocation {

    /**
     * Parses the stored string id each time it is read, so a non-numeric id throws
     * NumberFormatException here.
     */
    override val locationId: Int
        get() = _id.toInt()

    override val crops: List<ICrop>
        get() = _crops.items

    /**
     * Comes from the crop wrapper's metadata rather than the crop items, and may be null.
     */
    val cropsLastUpdated: DateTime?
        get() = _crops.meta.lastUpdated

    data class HoursOfOperation(
        val todayOpen: String,
        val todayClose: String,
        val tomorrowOpen: String,
        val tomorrowClose: String
    ) : Parcelable {
        /**
         * Reads the four strings in the order writeToParcel writes them; a null read throws
         * because of the !! assertion.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(todayOpen)
            parcel.writeString(todayClose)
            parcel.writeString(tomorrowOpen)
            parcel.writeString(tomorrowClose)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<HoursOfOperation> {
            override fun createFromParcel(parcel: Parcel): HoursOfOperation {
                return HoursOfOperation(parcel)
            }

            override fun newArray(size: Int): Array<HoursOfOperation?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readParcelable(DtnLocation::class.java.classLoader)!!,
        ItemWrapper.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    /**
     * Adds each part followed by its separator, so all parts filled in as "12 Main St", "Unit 4",
     * "Ames", "IA" and "50010" give "12 Main St\nUnit 4\nAmes, IA 50010". A null from ifNotEmpty
     * adds nothing for that part.
     */
    fun getFullAddress(): String {
        var result = ""
        result += (addressLine1.ifNotEmpty { "$it\n" }) ?: ""
        result += (addressLine2.ifNotEmpty { "$it\n" }) ?: ""
        result += (city.ifNotEmpty { "$it, " }) ?: ""
        result += (state.ifNotEmpty { "$it " }) ?: ""
        result += (zipCode.ifNotEmpty { it }) ?: ""

        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(companyId)
        parcel.writeString(locationName)
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zipCode)
        parcel.writeString(phone)
        parcel.writeString(fax)
        parcel.writeString(email)
        parcel.writeString(website)
        parcel.writeInt(if (isPreferred) 1 else 0)
        parcel.writeInt(if (isIncluded) 1 else 0)
        parcel.writeParcelable(_crops, flags)
        // Written in place rather than through writeParcelable, so the constructor must read it
        // back with ItemWrapper.createFromParcel at this exact position.
        hoursOfOperation.writeToParcel(parcel, 0)
        // Written last, matching the final read in the Parcel constructor.
        parcel.writeInt(if (isFavorite) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DtnLocation> {
        override fun createFromParcel(parcel: Parcel): DtnLocation {
            return DtnLocation(parcel)
        }

        override fun newArray(size: Int): Array<DtnLocation?> {
            return arrayOfNulls(size)
        }
    }
}
