package com.allelor.scaletickets.view.commoditybalances.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allelor.scaletickets.R
import com.allelor.scaletickets.data.model.CommodityBalanceDetail
import com.allelor.scaletickets.utils.FormatUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.row_label_value.view.*

/** One row a balance: its name and quantity in the crop's unit. */
class CommodityBalanceDetailAdapter @Inject constructor() :
    RecyclerView.Adapter<CommodityBalanceDetailAdapter.ViewHolder>() {
    private var detail: CommodityBalanceDetail? = null

    fun setData(detail: CommodityBalanceDetail) {
        this.detail = detail
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_label_value, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val balance = detail!!.balances[position]
        holder.itemView.tv_label.text = balance.name
        holder.itemView.tv_value.text = FormatUtils.valueUomOrDash(balance.quantity, detail!!.unitOfMeasure)
    }

    override fun getItemCount() = detail?.balances?.size ?: 0

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
