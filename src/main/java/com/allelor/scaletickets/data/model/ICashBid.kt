package com.allelor.scaletickets.data.model

/** One cash bid: a delivery period's bid and basis, and the futures contract it is priced on. */
interface ICashBid {
    val id: String
    val description: String?
    val currentBid: String?
    val basisPrice: String?
    val symbol: String?
    val futuresPrice: String?
    val futuresChange: String?
    val futuresChangeSign: Int?
}
