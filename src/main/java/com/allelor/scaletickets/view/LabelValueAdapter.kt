package com.allelor.scaletickets.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allelor.scaletickets.R
import kotlinx.android.synthetic.main.row_label_value.view.*

/** A row_label_value row an item, filled in by bind; a tap on a row hands its item to onClick, when there is one. */
open class LabelValueAdapter<T>(
    private val onClick: ((T) -> Unit)? = null,
    private val bind: (item: T, label: TextView, value: TextView) -> Unit
) : ItemsAdapter<T, LabelValueAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_label_value, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        bind(item, holder.itemView.tv_label, holder.itemView.tv_value)
        onClick?.let { click -> holder.itemView.setOnClickListener { click(item) } }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
