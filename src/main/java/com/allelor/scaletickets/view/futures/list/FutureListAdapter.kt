/*
 * Lays out a single list of futures crops in three sections: a last-updated time stamp, one card
 * per crop, and a closing disclaimer. The view type for each position comes from a fixed offset
 * scheme, and onBindViewHolder shifts crop positions back by one to index into the list. With 3
 * crops the count is 5: position 0 is the stamp, positions 1–3 bind crops 0–2, and position 4 is
 * the disclaimer. An empty list gives a count of 0, so neither the stamp nor the disclaimer is
 * drawn.
 */
package com.allelor.scaletickets.view.futures.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allelor.scaletickets.data.model.IFutureCrop
import com.allelor.scaletickets.view.custom.FutureCropView
import com.allelor.scaletickets.view.custom.FuturesDisclaimerView
import com.allelor.scaletickets.view.custom.TimeStampView
import org.joda.time.DateTime

/**
 * Tapping a crop card passes that crop to navToDetail.
 */
class FutureListAdapter(private val navToDetail: (IFutureCrop) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val futureCrops = mutableListOf<IFutureCrop>()
    /**
     * This is only read when the time stamp row is bound, which needs a non-zero count, so setData
     * has always run by then.
     */
    private lateinit var updatedAt: DateTime

    /**
     * Replaces the whole list and redraws every row, because the section positions move whenever
     * the crop count changes.
     */
    fun setData(futureCrops: List<IFutureCrop>, updatedAt: DateTime) {
        this.updatedAt = updatedAt
        this.futureCrops.clear()
        this.futureCrops.addAll(futureCrops)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CARD_TYPE -> FutureCropViewHolder(FutureCropView(parent.context))
            DISCLAIMER_TYPE -> DisclaimerViewHolder(FuturesDisclaimerView(parent.context))
            TIME_STAMP_TYPE -> UpdatedAtViewHolder(TimeStampView(parent.context))
            else -> FutureCropViewHolder(FutureCropView(parent.context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FutureCropViewHolder -> holder.view.setup(futureCrops[position - 1], navToDetail)
            is DisclaimerViewHolder -> holder.view.setup()
            is UpdatedAtViewHolder -> holder.view.setup(updatedAt)
        }
    }

    // The time stamp comes first and the disclaimer last, with the crops in between.
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TIME_STAMP_TYPE
            // One past the last crop, so the disclaimer follows the cards.
            futureCrops.size + 1 -> DISCLAIMER_TYPE
            else -> CARD_TYPE
        }
    }

    override fun getItemCount(): Int {
        return if (futureCrops.isEmpty()) 0 else futureCrops.size + 2
    }

    companion object {
        private const val CARD_TYPE = 1
        private const val DISCLAIMER_TYPE = 2
        private const val TIME_STAMP_TYPE = 3
    }

    private class FutureCropViewHolder(val view: FutureCropView) : RecyclerView.ViewHolder(view)
    private class DisclaimerViewHolder(val view: FuturesDisclaimerView) : RecyclerView.ViewHolder(view)
    private class UpdatedAtViewHolder(val view: TimeStampView) : RecyclerView.ViewHolder(view)
}
