package com.allelor.scaletickets.view

import androidx.recyclerview.widget.RecyclerView

/** An adapter over a list of items that setData replaces whole. */
abstract class ItemsAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    protected val items = mutableListOf<T>()

    fun setData(items: List<T>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size
}
