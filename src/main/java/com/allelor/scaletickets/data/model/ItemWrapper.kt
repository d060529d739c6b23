package com.allelor.scaletickets.data.model

import android.os.Parcel
import android.os.Parcelable

/** The API's envelope for one item: {"item": …}. In a parcel the item keeps its class. */
class ItemWrapper<out T>(val item: T) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(item)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <T> createFromParcel(parcel: Parcel): ItemWrapper<T> =
            ItemWrapper(parcel.readValue(ItemWrapper::class.java.classLoader) as T)
    }
}
