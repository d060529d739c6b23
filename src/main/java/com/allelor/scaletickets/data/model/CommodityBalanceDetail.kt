package com.allelor.scaletickets.data.model

/** The balances of one crop on one account, each a named quantity in the crop's unit. */
class CommodityBalanceDetail(val unitOfMeasure: String?, val balances: List<Balance>) {
    class Balance(val name: String, val quantity: String?)
}
