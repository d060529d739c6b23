package com.allelor.scaletickets.view.settlement.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allelor.scaletickets.R
import com.allelor.scaletickets.data.model.Settlement
import com.allelor.scaletickets.utils.DateUtils
import com.allelor.scaletickets.utils.FormatUtils
import kotlinx.android.synthetic.main.row_label_value.view.*

/** One row a settlement: its commodity and the day it was settled; a tap opens it. */
class SettlementListAdapter(private val navToDetail: (Settlement) -> Unit) :
    RecyclerView.Adapter<SettlementListAdapter.ViewHolder>() {
    private val settlements = mutableListOf<Settlement>()

    fun setData(settlements: List<Settlement>) {
        this.settlements.clear()
        this.settlements.addAll(settlements)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_label_value, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val settlement = settlements[position]
        holder.itemView.tv_label.text = FormatUtils.valueOrDash(settlement.commodityName)
        holder.itemView.tv_value.text = FormatUtils.valueOrDash(DateUtils.formatMonthDayYear(settlement.settledAt))
        holder.itemView.setOnClickListener { navToDetail(settlement) }
    }

    override fun getItemCount() = settlements.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
