package com.allelor.scaletickets.data.model

import org.joda.time.DateTime

/** One futures contract month's quote; prices are the server's decimal strings. */
interface IFuture {
    val change: String?
    val changeSign: Int?
    val symbol: String?
    val contractDate: DateTime?
    val close: String?
    val high: String?
    val last: String?
    val low: String?
    val open: String?
    val previous: String?
}
