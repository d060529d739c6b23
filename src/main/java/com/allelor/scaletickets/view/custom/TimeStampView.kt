/*
 * Shows the last-updated time formatted by DateUtils inside the R.string.last_updated text.
 */
package com.allelor.scaletickets.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.allelor.scaletickets.R
import com.allelor.scaletickets.utils.DateUtils
import kotlinx.android.synthetic.main.view_time_stamp.view.*
import org.joda.time.DateTime

/** The "last updated" row above a list of prices. */
class TimeStampView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        // Layout params are set only when built in code; from XML, the XML's own params apply.
        if (attrs == null) {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        inflate(context, R.layout.view_time_stamp, this)
    }

    fun setup(lastUpdated: DateTime?) {
        // A dash fills the text whenever formatForLastUpdated returns null.
        tv_time_stamp.text = context.getString(R.string.last_updated, DateUtils.formatForLastUpdated(lastUpdated) ?: "-")
    }
}
