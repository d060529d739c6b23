package com.allelor.scaletickets.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime

/** What an offer on a bid may be (types, delivery methods, the delivery period) and the bid it is made on. */
@Parcelize
class OfferOptions(
    val offerTypeOptions: List<BasicEntity>,
    val deliveryMethodOptions: List<BasicEntity>,
    val deliveryStart: DateTime?,
    val deliveryEnd: DateTime?,
    val commodity: String?,
    val futuresMonth: String?,
    val cashPrice: String?,
    val basis: String?,
    val futuresPrice: String?,
    val account: BasicEntity?,
    val unitOfMeasure: String?
) : Parcelable
