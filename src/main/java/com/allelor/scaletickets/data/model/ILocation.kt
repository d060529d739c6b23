package com.allelor.scaletickets.data.model

/** A cash bid location: its contacts and its crops, from either data source. */
interface ILocation {
    val locationId: Int
    val locationName: String
    val phone: String?
    val email: String?
    val website: String?
    val crops: List<ICrop>
}

/** What the crop and offer screens keep of a location. */
fun ILocation.toLocationInfo(): LocationInfo = LocationInfo(locationId, locationName, phone, email, website)
