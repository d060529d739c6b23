/*
 * Defines a crop with an optional type and a list of cash bids, and lets it be sent through an
 * Android Parcel. writeToParcel writes each field in a fixed order, and CREATOR.createFromParcel
 * reads them back in that same order, so both must change together. Each bid parcels itself inline
 * through CqgCashBid's own writer and creator. The nested CropType enum maps the lowercase JSON
 * names through Gson and parcels itself by constant name.
 */
package com.allelor.scaletickets.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CqgCrop(
        override val id: String,
        val commodity: String?,
        override val name: String,
        val type: CropType?,
        override val bids: List<CqgCashBid> = listOf()) : Parcelable, ICrop {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(commodity)
        parcel.writeString(name)

        // type is nullable, so a 1/0 flag goes first; the reader at createFromParcel checks this
        // flag before reading a name, which keeps the two sides aligned.
        if (type != null) {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        } else {
            parcel.writeInt(0)
        }

        // The count lets the reader know how many bid records follow, e.g. two bids give the int 2
        // and then two bid records.
        parcel.writeInt(bids.size)
        for (bid in bids) {
            bid.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    enum class CropType(val value: String) : Parcelable {
        @SerializedName("cash")
        CASH("Cash"),

        @SerializedName("flat")
        FLAT("Flat"),

        @SerializedName("basis")
        BASIS("Basis"),

        @SerializedName("hta")
        HTA("HTA");

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CropType> {
            override fun createFromParcel(parcel: Parcel): CropType {
                // valueOf matches the constant name, such as "BASIS", not the display value
                // "Basis", and throws on an unknown name.
                return CropType.valueOf(parcel.readString())
            }

            override fun newArray(size: Int): Array<CropType?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CqgCrop> {
        override fun createFromParcel(parcel: Parcel): CqgCrop {
            val id = parcel.readString()
            val commodity = parcel.readString()
            val name = parcel.readString()

            val type = if (parcel.readInt() != 0) {
                CropType.valueOf(parcel.readString())
            } else {
                null
            }

            var length = parcel.readInt()
            val bids = ArrayList<CqgCashBid>(length)

            // Reads exactly the count that was written, e.g. 3 gives three createFromParcel calls,
            // each one taking up one bid's fields.
            while (length != 0) {
                bids.add(CqgCashBid.CREATOR.createFromParcel(parcel))
                length -= 1
            }

            return CqgCrop(id, commodity, name, type, bids)
        }

        override fun newArray(size: Int): Array<CqgCrop?> {
            return arrayOfNulls(size)
        }
    }

}
