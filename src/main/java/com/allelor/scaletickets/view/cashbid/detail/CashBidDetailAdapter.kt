/*
 * Shows a list of cash bids framed by a timestamp header row and a disclaimer footer row. bindData
 * copies the bids and stores the timestamp, login flag and offer callback. getItemCount and
 * getItemViewType then map positions to the three row kinds, onCreateViewHolder builds the
 * matching custom view, and onBindViewHolder fills it.
 */
package com.allelor.scaletickets.view.cashbid.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allelor.scaletickets.data.model.ICashBid
import com.allelor.scaletickets.view.custom.CashBidDetailView
import com.allelor.scaletickets.view.custom.CashBidDisclaimerView
import com.allelor.scaletickets.view.custom.TimeStampView
import org.joda.time.DateTime

class CashBidDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val cashBids = mutableListOf<ICashBid>()
    /**
     * Assigned only in bindData; until then the item count is zero, so no row reads these
     * uninitialised.
     */
    private lateinit var updatedAt: DateTime
    private lateinit var onMakeNewOffer: (ICashBid) -> Unit
    private var isLoggedIn: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            3333 -> {
                UpdatedAtViewHolder(
                    TimeStampView(
                        parent.context
                    )
                )
            }
            1111 -> {
                CashBidCropViewHolder(
                    CashBidDetailView(
                        parent.context
                    )
                )
            }
            else -> {
                // Any view type other than 3333 or 1111 lands here, so type 2222 from
                // getItemViewType gets the disclaimer.
                CashBidDisclaimerViewHolder(
                    CashBidDisclaimerView(
                        parent.context
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CashBidCropViewHolder) {
            // Bid rows are shifted by one for the header: with 3 bids, positions 1 to 3 bind bids
            // 0 to 2.
            holder.view.setup(cashBids[position - 1], isLoggedIn, onMakeNewOffer)
        } else if (holder is CashBidDisclaimerViewHolder) {
            holder.view.setup()
        } else if (holder is UpdatedAtViewHolder) {
            holder.view.setup(updatedAt)
        }
    }

    // Timestamp header first, disclaimer footer last, bids in between
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 3333
            // The footer sits right after the last bid; with 3 bids that is position 4.
            cashBids.size + 1 -> 2222
            else -> 1111
        }
    }

    /**
     * An empty list shows no rows at all, not even header and footer; otherwise two extra rows
     * frame the bids, so 3 bids give 5 rows.
     */
    override fun getItemCount(): Int = if (cashBids.size == 0) 0 else cashBids.size + 2

    fun bindData(
        cashBids: List<ICashBid>,
        updatedAt: DateTime,
        isLoggedIn: Boolean,
        onMakeNewOffer: (ICashBid) -> Unit
    ) {
        this.updatedAt = updatedAt
        this.isLoggedIn = isLoggedIn
        this.onMakeNewOffer = onMakeNewOffer
        // The bids are copied into the adapter's own list, so the caller can change its list
        // without affecting what is shown.
        this.cashBids.clear()
        this.cashBids.addAll(cashBids)
        notifyDataSetChanged()
    }

    private class CashBidDisclaimerViewHolder(val view: CashBidDisclaimerView) :
        RecyclerView.ViewHolder(view)

    private class CashBidCropViewHolder(val view: CashBidDetailView) :
        RecyclerView.ViewHolder(view)

    private class UpdatedAtViewHolder(val view: TimeStampView) :
        RecyclerView.ViewHolder(view)
}
