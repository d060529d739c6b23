/*
 * Builds one track piece from an inflated layout. The constructor sets default layout params and
 * inflates the children, and setup then sizes and colors a long notch, two short notches and the
 * track line from a single TrackSegmentStyle. It styles v_short_3 and v_short_4 exactly as
 * PriceSegmentView does, but has no v_short_1 or v_short_2.
 */
package com.quarevo.pricepicker.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.quarevo.pricepicker.R
import com.quarevo.pricepicker.model.TrackSegmentStyle
import com.quarevo.pricepicker.utils.setConstraintLayoutMargins
import com.quarevo.pricepicker.utils.setDimens
import com.quarevo.pricepicker.utils.setHeight

internal class FirstSegmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // The defaults apply only when no attrs are passed: width wraps the inflated content and
        // height matches the parent.
        if (attrs == null) {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        }
        inflate(context, R.layout.view_first_segment, this)
    }

    /**
     * Long and short notches share notchWidth and differ only in height and color.
     */
    fun setup(trackSegmentStyle: TrackSegmentStyle) {
        findViewById<View>(R.id.v_long).apply {
            setDimens(trackSegmentStyle.notchWidth, trackSegmentStyle.longNotchHeight)
            setBackgroundColor(trackSegmentStyle.longNotchColor)
        }
        findViewById<View>(R.id.v_short_3).apply {
            setDimens(trackSegmentStyle.notchWidth, trackSegmentStyle.shortNotchHeight)
            setBackgroundColor(trackSegmentStyle.shortNotchColor)
            setConstraintLayoutMargins(left = trackSegmentStyle.notchIntervalWidth)
        }
        findViewById<View>(R.id.v_short_4).apply {
            setDimens(trackSegmentStyle.notchWidth, trackSegmentStyle.shortNotchHeight)
            setBackgroundColor(trackSegmentStyle.shortNotchColor)
            // Int division drops the remainder, so an interval of 29 gives 14 on the outer right
            // side.
            val startEndMargin = trackSegmentStyle.notchIntervalWidth / 2
            setConstraintLayoutMargins(
                left = trackSegmentStyle.notchIntervalWidth,
                right = startEndMargin
            )
        }
        // Only the track's height is styled, and its width and color are left untouched.
        findViewById<View>(R.id.v_track).apply {
            setHeight(trackSegmentStyle.trackHeight)
        }
    }
}
