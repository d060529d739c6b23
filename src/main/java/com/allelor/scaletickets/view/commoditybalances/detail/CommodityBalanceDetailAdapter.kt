/*
 * Turns a CommodityBalanceDetail into label-value pairs. LabelValueAdapter's bind lambda writes
 * the pair's first part as the label and its second as the value.
 */
package com.allelor.scaletickets.view.commoditybalances.detail

import com.allelor.scaletickets.data.model.CommodityBalanceDetail
import com.allelor.scaletickets.utils.FormatUtils
import com.allelor.scaletickets.view.LabelValueAdapter
import javax.inject.Inject

/** One row a balance: its name and quantity in the crop's unit. */
class CommodityBalanceDetailAdapter @Inject constructor() :
    LabelValueAdapter<Pair<String, String>>(bind = { row, label, value ->
        label.text = row.first
        value.text = row.second
    }) {

    // Each quantity is formatted with the detail's own unit of measure through
    // FormatUtils.valueUomOrDash.
    fun setData(detail: CommodityBalanceDetail) =
        setData(detail.balances.map { it.name to FormatUtils.valueUomOrDash(it.quantity, detail.unitOfMeasure) })
}
