/*
 * Builds and binds the row for any Float item, as the fallback for positions the first and last
 * segment delegates do not claim.
 */
package com.quarevo.pricepicker.view.delegate

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quarevo.pricepicker.model.TrackSegmentStyle
import com.quarevo.pricepicker.view.PriceSegmentView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

internal class PriceSegmentDelegate(private val trackSegmentStyle: TrackSegmentStyle) : AbsListItemAdapterDelegate<Float, Any, PriceSegmentDelegate.ViewHolder>() {

    class ViewHolder(val row: PriceSegmentView) : RecyclerView.ViewHolder(row)

    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean {
        /**
         * This accepts every Float at any position, so it takes the first and last slots too
         * whenever it is asked before those delegates.
         */
        return item is Float
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(PriceSegmentView(parent.context))
    }

    override fun onBindViewHolder(item: Float, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        // Each segment gets the same style regardless of its value.
        viewHolder.row.setup(trackSegmentStyle)
    }
}
