/*
 * Holds a futures quote in which every field defaults to null, so Gson or a caller may leave any
 * of them unset; contractDate is parsed from JSON through NullableDateTimeAdapter. writeToParcel
 * and CREATOR.createFromParcel must keep the same field order. The named arguments in
 * createFromParcel are evaluated in the order they are written, and that order matches the write
 * order, so reordering them would misread the parcel.
 */
package com.allelor.scaletickets.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.allelor.scaletickets.data.utils.adapters.NullableDateTimeAdapter

import org.joda.time.DateTime

class CqgFuture(
        override val change: String? = null,
        override val changeSign: Int? = null,
        override val symbol: String? = null,
        @JsonAdapter(NullableDateTimeAdapter::class)
        override val contractDate: DateTime? = null,
        override val close: String? = null,
        override val high: String? = null,
        override val last: String? = null,
        override val low: String? = null,
        val bid: String? = null,
        override val open: String? = null,
        override val previous: String? = null) : Parcelable, IFuture {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(change)

        // Int? cannot go straight into writeInt, so a 1/0 flag records whether a value follows;
        // null writes only the 0.
        if (changeSign != null) {
            parcel.writeInt(1)
            parcel.writeInt(changeSign)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(symbol)
        // Joda DateTime is Serializable; the reader casts the result to DateTime? to allow the
        // null default.
        parcel.writeSerializable(contractDate)
        parcel.writeString(close)
        parcel.writeString(high)
        parcel.writeString(last)
        parcel.writeString(low)
        parcel.writeString(bid)
        parcel.writeString(open)
        parcel.writeString(previous)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CqgFuture> {
        override fun createFromParcel(parcel: Parcel): CqgFuture {
            return CqgFuture(
                    change = parcel.readString(),
                    changeSign = if (parcel.readInt() != 0) {
                        parcel.readInt()
                    } else {
                        null
                    },
                    symbol = parcel.readString(),
                    contractDate = parcel.readSerializable() as DateTime?,
                    close = parcel.readString(),
                    high = parcel.readString(),
                    last = parcel.readString(),
                    low = parcel.readString(),
                    bid = parcel.readString(),
                    open = parcel.readString(),
                    previous = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CqgFuture?> {
            return arrayOfNulls(size)
        }
    }

}
