/*
 * Shows one cash bid as a row with its delivery description, current bid and basis price.
 * LocationCropView creates one of these for each bid of a crop and calls setup right after
 * constructing it.
 */
package com.allelor.scaletickets.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.allelor.scaletickets.R
import com.allelor.scaletickets.data.model.ICashBid
import com.allelor.scaletickets.utils.FormatUtils

import kotlinx.android.synthetic.main.view_location_crop_row.view.*

class LocationCropRowView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        LinearLayout(context, attrs, defStyle) {

    init {
        if (attrs == null) {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT)
        }

        inflate(context, R.layout.view_location_crop_row, this)
    }

    fun setup(bid: ICashBid) {
        tv_delivery.text = bid.description
        // Both prices go through the same formatter, so the bid and basis columns render alike.
        tv_bid.text = FormatUtils.cashBidFormatOrDash(bid.currentBid)
        tv_basis.text = FormatUtils.cashBidFormatOrDash(bid.basisPrice)
    }
}
