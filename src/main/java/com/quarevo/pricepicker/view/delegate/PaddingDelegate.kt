/*
 * Handles PaddingItem spacers: it claims only items of that type, creates a bare View for each,
 * and on every bind gives it the item's width in px and the list's full height.
 */
package com.quarevo.pricepicker.view.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.quarevo.pricepicker.model.PaddingItem

internal class PaddingDelegate : AbsListItemAdapterDelegate<PaddingItem, Any, PaddingDelegate.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean {
        return item is PaddingItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(View(parent.context))
    }

    override fun onBindViewHolder(item: PaddingItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        // Set on each bind because a recycled holder may come from a spacer of a different width.
        viewHolder.itemView.layoutParams = RecyclerView.LayoutParams(item.width, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
