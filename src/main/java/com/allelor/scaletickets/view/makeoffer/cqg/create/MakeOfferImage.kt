/*
 * Mutable, parcelable holder of the offer form's entries; every field is null until set, and the
 * price is kept as a String.
 */
package com.allelor.scaletickets.view.makeoffer.cqg.create

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

import org.joda.time.DateTime

@Parcelize
class MakeOfferImage(
        var bidId: String? = null,
        var quantity: Int? = null,
        var unitOfMeasure: String? = null,
        var price: String? = null,
        var accountId: String? = null,
        var expiration: DateTime? = null,
        var comment: String? = null) : Parcelable
