package com.allelor.scaletickets.data.model

import android.os.Parcelable

/** A crop with its futures contracts; Parcelable so it travels in a fragment's arguments. */
interface IFutureCrop : Parcelable {
    val name: String
    val futures: List<IFuture>
}
