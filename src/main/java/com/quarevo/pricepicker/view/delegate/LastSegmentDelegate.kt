/*
 * Builds and binds the row for a Float at the second-to-last adapter position, using the same
 * style as the other segment delegates.
 */
package com.quarevo.pricepicker.view.delegate

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quarevo.pricepicker.model.TrackSegmentStyle
import com.quarevo.pricepicker.view.LastSegmentView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

internal class LastSegmentDelegate(private val trackSegmentStyle: TrackSegmentStyle) : AbsListItemAdapterDelegate<Float, Any, LastSegmentDelegate.ViewHolder>() {

    class ViewHolder(val row: LastSegmentView) : RecyclerView.ViewHolder(row)

    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean {
        /**
         * A list of 6 items matches index 4. With 3 items, index 1 matches both this delegate and
         * FirstSegmentDelegate, and whichever the manager asks first wins.
         */
        return item is Float && position == items.size - 2
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(LastSegmentView(parent.context))
    }

    override fun onBindViewHolder(item: Float, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        // Only the style is applied, whatever Float is bound.
        viewHolder.row.setup(trackSegmentStyle)
    }
}
