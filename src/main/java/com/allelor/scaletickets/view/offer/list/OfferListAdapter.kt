package com.allelor.scaletickets.view.offer.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allelor.scaletickets.data.model.IOffer
import com.allelor.scaletickets.view.custom.OfferView

/** One OfferView a row; its "view detail" opens the offer. */
class OfferListAdapter(private val onOfferSelected: (IOffer) -> Unit) :
    RecyclerView.Adapter<OfferListAdapter.ViewHolder>() {
    private val offers = mutableListOf<IOffer>()

    fun setData(offers: List<IOffer>) {
        this.offers.clear()
        this.offers.addAll(offers)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(OfferView(parent.context))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.row.setup(offers[position], onOfferSelected)
    }

    override fun getItemCount() = offers.size

    class ViewHolder(val row: OfferView) : RecyclerView.ViewHolder(row)
}
