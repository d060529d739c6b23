/*
 * Turns a settlement into label and value rows: each row pairs a string resource id with formatted
 * text, and the bind lambda writes them into the row's two views.
 */
package com.allelor.scaletickets.view.settlement.detail

import com.allelor.scaletickets.R
import com.allelor.scaletickets.data.model.Settlement
import com.allelor.scaletickets.utils.DateUtils
import com.allelor.scaletickets.utils.FormatUtils
import com.allelor.scaletickets.view.LabelValueAdapter

/** The settlement's fields, one labelled row each. */
class SettlementDetailListAdapter(presenter: SettlementDetailPresenter) :
    LabelValueAdapter<Pair<Int, String>>(bind = { row, label, value ->
        label.setText(row.first)
        value.text = row.second
    }) {

    // Replaces all rows through LabelValueAdapter's setData. List order is display order: number,
    // date, quantity with its unit, then net amount.
    fun setData(settlement: Settlement) = setData(listOf(
        R.string.settlement_number to FormatUtils.valueOrDash(settlement.id),
        R.string.settlement_date to FormatUtils.valueOrDash(DateUtils.formatMonthDayYear(settlement.settledAt)),
        R.string.settlement_quantity to FormatUtils.valueUomOrDash(settlement.quantity, settlement.unitOfMeasure),
        R.string.settlement_net_amount to FormatUtils.priceFormatOrDash(settlement.netAmount)
    ))
}
