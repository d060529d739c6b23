/*
 * Builds and binds the RecyclerView row for a Float item at adapter position 1, styling it with
 * the shared TrackSegmentStyle.
 */
package com.quarevo.pricepicker.view.delegate

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quarevo.pricepicker.model.TrackSegmentStyle
import com.quarevo.pricepicker.view.FirstSegmentView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

internal class FirstSegmentDelegate(private val trackSegmentStyle: TrackSegmentStyle) : AbsListItemAdapterDelegate<Float, Any, FirstSegmentDelegate.ViewHolder>() {

    class ViewHolder(val row: FirstSegmentView) : RecyclerView.ViewHolder(row)

    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean {
        /**
         * Only index 1 matches. PriceSegmentDelegate also accepts every Float, so this delegate
         * wins position 1 only if the delegate manager asks it first.
         */
        return item is Float && position == 1
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(FirstSegmentView(parent.context))
    }

    override fun onBindViewHolder(item: Float, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        // The Float value itself is ignored; binding only applies the style.
        viewHolder.row.setup(trackSegmentStyle)
    }
}
