package com.allelor.scaletickets.data.model

/** A location as the CQG service lists it, with every crop and its bids. */
class CqgLocation(val locationId: Int, val locationName: String, val crops: List<CqgCrop>)
