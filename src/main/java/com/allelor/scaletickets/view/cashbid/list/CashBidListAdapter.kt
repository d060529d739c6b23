/*
 * Shows crops in a RecyclerView: a timestamp header at position 0, one LocationCropView row per
 * crop, then a disclaimer row. setData replaces the crops, stores the update time, login flag and
 * both callbacks, then redraws the whole list. Binding hands those stored values to each row. An
 * empty crop list shows no rows at all, not even the header or the disclaimer.
 */
package com.allelor.scaletickets.view.cashbid.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allelor.scaletickets.data.model.ICrop
import com.allelor.scaletickets.view.custom.CashBidDisclaimerView
import com.allelor.scaletickets.view.custom.LocationCropView
import com.allelor.scaletickets.view.custom.TimeStampView
import org.joda.time.DateTime

class CashBidListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val crops: MutableList<ICrop> = ArrayList()
    private var isLoggedIn = false
    /**
     * These lateinit fields are read only while binding, and there are rows to bind only after
     * setData has set them along with a non-empty crop list.
     */
    private lateinit var updatedAt: DateTime
    private lateinit var onMakeOffer: (crop: ICrop) -> Unit
    private lateinit var onCropSelected: (crop: ICrop) -> Unit

    fun setData(crops: List<ICrop>, updatedAt: DateTime, isLoggedIn: Boolean, onMakeOffer: (ICrop) -> Unit, onCropSelected: (ICrop) -> Unit) {
        this.updatedAt = updatedAt
        this.isLoggedIn = isLoggedIn
        this.onCropSelected = onCropSelected
        this.onMakeOffer = onMakeOffer

        this.crops.clear()
        this.crops.addAll(crops)

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the header or disclaimer falls back to a crop row.
        return when (viewType) {
            UPDATED_AT -> UpdatedAtViewHolder(TimeStampView(parent.context))
            DISCLAIMER -> CashBidDisclaimerViewHolder(CashBidDisclaimerView(parent.context))
            LOCATION_CROP -> LocationCropViewHolder(LocationCropView(parent.context))
            else -> LocationCropViewHolder(LocationCropView(parent.context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LocationCropViewHolder) {
            // Position 0 is the timestamp header, so crops start at position 1
            holder.view.setup(crops[position - 1], isLoggedIn, onCropSelected, onMakeOffer)
        } else if (holder is CashBidDisclaimerViewHolder) {
            holder.view.setup()
        } else if (holder is UpdatedAtViewHolder) {
            holder.view.setup(updatedAt)
        }
    }

    /**
     * With 3 crops, position 0 is the header, positions 1 to 3 are crops, and position 4
     * (crops.size + 1) is the disclaimer.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0)
            return UPDATED_AT
        return if (position == crops.size + 1)
            DISCLAIMER
        else
            LOCATION_CROP
    }

    override fun getItemCount(): Int {
        // The two extra rows are the header and the disclaimer, so 3 crops give 5 items.
        return if (crops.size != 0) crops.size + 2 else 0
    }

    private class LocationCropViewHolder internal constructor(internal val view: LocationCropView) : RecyclerView.ViewHolder(view)

    private class CashBidDisclaimerViewHolder internal constructor(internal val view: CashBidDisclaimerView) : RecyclerView.ViewHolder(view)

    private class UpdatedAtViewHolder internal constructor(internal val view: TimeStampView) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * The view type ids are only compared with each other here and in onCreateViewHolder, so
         * they just need to be distinct.
         */
        private const val DISCLAIMER = 2222
        private const val UPDATED_AT = 3333
        private const val LOCATION_CROP = 1111
    }
}
