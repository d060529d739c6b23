package com.allelor.scaletickets.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** A choice the server offers by id and name: an account, an offer type, a delivery method. */
@Parcelize
data class BasicEntity(val id: String, val name: String?) : Parcelable
