/*
 * RecyclerView adapter that draws each offer with an OfferView built in code, one per row. Every
 * row gets the same selection callback. Rows are recycled, so setup runs again on every bind with
 * that position's offer.
 */
package com.allelor.scaletickets.view.offer.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allelor.scaletickets.data.model.IOffer
import com.allelor.scaletickets.view.custom.OfferView
import com.allelor.scaletickets.view.ItemsAdapter

/** One OfferView a row; its "view detail" opens the offer. */
class OfferListAdapter(private val onOfferSelected: (IOffer) -> Unit) :
    ItemsAdapter<IOffer, OfferListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(OfferView(parent.context))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.row.setup(items[position], onOfferSelected)
    }

    class ViewHolder(val row: OfferView) : RecyclerView.ViewHolder(row)
}
