package com.allelor.scaletickets.data.model

import org.joda.time.DateTime

/** An offer as a list row shows it, whichever service it comes from. */
interface IOffer {
    val id: String
    val locationId: Long
    val quantity: Int?
    val unitOfMeasure: String?
    val commodity: String?
    val expiration: DateTime?
    val price: String?
    val location: String?
    val accountName: String?
    val deliveryMethod: String?
    val status: String?
}
