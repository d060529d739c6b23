package com.allelor.scaletickets.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime

/** An offer as the CQG offers service sends it; canWithdraw says whether it may still be withdrawn. */
@Parcelize
data class CqgOffer(
    override val id: String,
    override val status: String? = null,
    override val location: String? = null,
    override val commodity: String? = null,
    val type: CqgCrop.CropType? = null,
    override val price: String? = null,
    override val accountName: String? = null,
    override val quantity: Int? = null,
    override val unitOfMeasure: String? = null,
    val deliveryStart: DateTime? = null,
    val deliveryEnd: DateTime? = null,
    override val expiration: DateTime? = null,
    val comments: String? = null,
    val canWithdraw: Boolean? = null,
    override val locationId: Long = 0,
    override val deliveryMethod: String? = null
) : Parcelable, IOffer
