package com.allelor.scaletickets.view.customentities.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allelor.scaletickets.R
import com.allelor.scaletickets.data.model.CustomEntity
import kotlinx.android.synthetic.main.row_label_value.view.*

/** One row an entity, by name. */
class CustomEntitiesAdapter : RecyclerView.Adapter<CustomEntitiesAdapter.ViewHolder>() {
    private val customEntities = mutableListOf<CustomEntity>()

    fun setData(customEntities: List<CustomEntity>) {
        this.customEntities.clear()
        this.customEntities.addAll(customEntities)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_label_value, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.tv_label.text = customEntities[position].name
    }

    override fun getItemCount() = customEntities.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
