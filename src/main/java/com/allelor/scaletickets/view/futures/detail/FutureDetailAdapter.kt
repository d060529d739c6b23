package com.allelor.scaletickets.view.futures.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allelor.scaletickets.data.model.ExpandableViewCoupler
import com.allelor.scaletickets.data.model.IFuture
import com.allelor.scaletickets.view.custom.ExpandableFutureView

/** One ExpandableFutureView per contract; whether a row is expanded stays with its coupler while rows are reused. */
class FutureDetailAdapter(futures: List<IFuture>) : RecyclerView.Adapter<FutureDetailAdapter.FutureViewHolder>() {
    private val couplers = futures.map { ExpandableViewCoupler(it) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FutureViewHolder(ExpandableFutureView(parent.context))

    override fun onBindViewHolder(holder: FutureViewHolder, position: Int) {
        // A row lays itself out again when it expands or collapses, so there is nothing more to refresh.
        holder.view.setup(couplers[position]) {}
    }

    override fun getItemCount() = couplers.size

    class FutureViewHolder(val view: ExpandableFutureView) : RecyclerView.ViewHolder(view)
}
