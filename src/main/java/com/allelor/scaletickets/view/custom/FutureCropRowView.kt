/*
 * Binds one futures contract to a row inflated from view_future_crop_row, writing the contract
 * date, last price and change as formatted text and tinting the change by the sign of changeSign.
 * The constructor inflates the layout, so setup runs after construction and can be called again to
 * rebind the same row.
 */
package com.allelor.scaletickets.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.allelor.scaletickets.R
import com.allelor.scaletickets.data.model.IFuture
import com.allelor.scaletickets.utils.DateUtils
import com.allelor.scaletickets.utils.FormatUtils

import kotlinx.android.synthetic.main.view_future_crop_row.view.*

class FutureCropRowView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        LinearLayout(context, attrs, defStyle) {

    init {
        // Without XML attributes the row was built in code, so it gives itself full-width,
        // wrap-height params; rows inflated from XML get their params from the XML.
        if (attrs == null) {
            layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT)
        }
        // Inflating with this as root attaches the layout's children here, which is what lets the
        // tv_ lookups below resolve.
        inflate(context, R.layout.view_future_crop_row, this)
    }

    fun setup(future: IFuture) {
        tv_date.text = DateUtils.formatDate(future.contractDate)

        tv_last.text = FormatUtils.futurePriceFormat(future.last, true)

        tv_change.text = FormatUtils.changeFormat(future.change)

        // The tint is set only when both change and changeSign are present; otherwise the text
        // keeps whatever color it already had, from the layout or an earlier setup call.
        if (future.change != null && future.changeSign != null) {
            tv_change.setTextColor(ContextCompat.getColor(context, getColorId(future.changeSign!!)))
        }
    }

    @ColorRes
    private fun getColorId(sign: Int): Int {
        return if (sign > 0) {
            R.color.positive_change_green
        } else if (sign < 0) {
            R.color.negative_change_red
        } else {
            R.color.dark_text
        }
    }
}
