/*
 * Builds the mirror piece of FirstSegmentView. It inflates its own layout, and setup styles a long
 * notch, v_short_1, v_short_2 and the track from a TrackSegmentStyle. The two short notches get
 * the same margins as their counterparts in PriceSegmentView, so the half-width interval falls on
 * the left side rather than the right.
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

internal class LastSegmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Without attrs the view is given wrap-content width and match-parent height before its
        // children are inflated.
        if (attrs == null) {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        }
        inflate(context, R.layout.view_last_segment, this)
    }

    /**
     * setup can be called again to restyle, since each call resets sizes, colors and margins from
     * the style passed in.
     */
    fun setup(trackSegmentStyle: TrackSegmentStyle) {
        findViewById<View>(R.id.v_long).apply {
            setDimens(trackSegmentStyle.notchWidth, trackSegmentStyle.longNotchHeight)
            setBackgroundColor(trackSegmentStyle.longNotchColor)
        }
        findViewById<View>(R.id.v_short_1).apply {
            setDimens(trackSegmentStyle.notchWidth, trackSegmentStyle.shortNotchHeight)
            setBackgroundColor(trackSegmentStyle.shortNotchColor)
            // An interval of 29 gives a left value of 14, because Int division truncates.
            val startEndMargin = trackSegmentStyle.notchIntervalWidth / 2
            setConstraintLayoutMargins(
                left = startEndMargin,
                right = trackSegmentStyle.notchIntervalWidth,
            )
        }
        findViewById<View>(R.id.v_short_2).apply {
            setDimens(trackSegmentStyle.notchWidth, trackSegmentStyle.shortNotchHeight)
            setBackgroundColor(trackSegmentStyle.shortNotchColor)
            // Only the right value is passed here, and no left value is given.
            setConstraintLayoutMargins(
                right = trackSegmentStyle.notchIntervalWidth
            )
        }
        // The track gets only its height from the style.
        findViewById<View>(R.id.v_track).apply {
            setHeight(trackSegmentStyle.trackHeight)
        }
    }
}
