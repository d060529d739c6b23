package com.allelor.scaletickets.data.model

import android.os.Parcel
import android.os.Parcelable

/** The API's envelope for a list and its meta: {"items": […], "meta": …}. In a parcel each value keeps its class. */
class MetaListWrapper<out T, out M>(val items: List<T>, val meta: M) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(items)
        parcel.writeValue(meta)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MetaListWrapper<Any?, Any?>> {
            override fun createFromParcel(parcel: Parcel): MetaListWrapper<Any?, Any?> {
                val loader = MetaListWrapper::class.java.classLoader
                return MetaListWrapper(ArrayList<Any?>().apply { parcel.readList(this, loader) }, parcel.readValue(loader))
            }

            override fun newArray(size: Int): Array<MetaListWrapper<Any?, Any?>?> = arrayOfNulls(size)
        }
    }
}
