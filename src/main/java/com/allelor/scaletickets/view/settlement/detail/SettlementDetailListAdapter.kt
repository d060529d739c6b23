package com.allelor.scaletickets.view.settlement.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allelor.scaletickets.R
import com.allelor.scaletickets.data.model.Settlement
import com.allelor.scaletickets.utils.DateUtils
import com.allelor.scaletickets.utils.FormatUtils
import kotlinx.android.synthetic.main.row_label_value.view.*

/** The settlement's fields, one labelled row each. */
class SettlementDetailListAdapter(presenter: SettlementDetailPresenter) :
    RecyclerView.Adapter<SettlementDetailListAdapter.ViewHolder>() {
    private val rows = mutableListOf<Pair<Int, String>>()

    fun setData(settlement: Settlement) {
        rows.clear()
        rows.add(R.string.settlement_number to FormatUtils.valueOrDash(settlement.id))
        rows.add(R.string.settlement_date to FormatUtils.valueOrDash(DateUtils.formatMonthDayYear(settlement.settledAt)))
        rows.add(R.string.settlement_quantity to FormatUtils.valueUomOrDash(settlement.quantity, settlement.unitOfMeasure))
        rows.add(R.string.settlement_net_amount to FormatUtils.priceFormatOrDash(settlement.netAmount))
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_label_value, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.tv_label.setText(rows[position].first)
        holder.itemView.tv_value.text = rows[position].second
    }

    override fun getItemCount() = rows.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
