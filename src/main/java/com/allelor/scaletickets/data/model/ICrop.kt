package com.allelor.scaletickets.data.model

/** A crop at a location with its cash bids, from either data source. */
interface ICrop {
    val id: String
    val name: String
    val bids: List<ICashBid>
}
