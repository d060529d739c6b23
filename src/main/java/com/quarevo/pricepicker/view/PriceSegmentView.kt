/*
 * Builds the full repeating track piece, which joins the two halves styled separately by
 * LastSegmentView and FirstSegmentView. The constructor inflates view_price_segment, and setup
 * styles one long notch, four short notches and the track from a TrackSegmentStyle. v_short_1 and
 * v_short_2 are handled as in LastSegmentView, and v_short_3 and v_short_4 as in FirstSegmentView.
 * As a result, the outer left and outer right notches carry half an interval, and the inner
 * notches carry a full one.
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

internal class PriceSegmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Layout params are assigned only when the view is built without attrs, with width
        // wrapping the content and height matching the parent.
        if (attrs == null) {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        }
        inflate(context, R.layout.view_price_segment, this)
    }

    /**
     * Every notch uses notchWidth, long and short notches differ only in height and color, and all
     * spacing comes from notchIntervalWidth.
     */
    fun setup(trackSegmentStyle: TrackSegmentStyle) {
        findViewById<View>(R.id.v_long).apply {
            setDimens(trackSegmentStyle.notchWidth, trackSegmentStyle.longNotchHeight)
            setBackgroundColor(trackSegmentStyle.longNotchColor)
        }
        findViewById<View>(R.id.v_short_1).apply {
            setDimens(trackSegmentStyle.notchWidth, trackSegmentStyle.shortNotchHeight)
            setBackgroundColor(trackSegmentStyle.shortNotchColor)
            // With an interval of 29 the left value is 14, since Int division drops the odd
            // remainder.
            val startEndMargin = trackSegmentStyle.notchIntervalWidth / 2
            setConstraintLayoutMargins(
                left = startEndMargin,
                right = trackSegmentStyle.notchIntervalWidth,
            )
        }
        findViewById<View>(R.id.v_short_2).apply {
            setDimens(trackSegmentStyle.notchWidth, trackSegmentStyle.shortNotchHeight)
            setBackgroundColor(trackSegmentStyle.shortNotchColor)
            // This notch gets only a right value, while v_short_3 below gets only a left one.
            setConstraintLayoutMargins(
                right = trackSegmentStyle.notchIntervalWidth
            )
        }
        findViewById<View>(R.id.v_short_3).apply {
            setDimens(trackSegmentStyle.notchWidth, trackSegmentStyle.shortNotchHeight)
            setBackgroundColor(trackSegmentStyle.shortNotchColor)
            setConstraintLayoutMargins(left = trackSegmentStyle.notchIntervalWidth)
        }
        findViewById<View>(R.id.v_short_4).apply {
            setDimens(trackSegmentStyle.notchWidth, trackSegmentStyle.shortNotchHeight)
            setBackgroundColor(trackSegmentStyle.shortNotchColor)
            // This is the same half interval as above, now passed on the right: 29 gives 14.
            val startEndMargin = trackSegmentStyle.notchIntervalWidth / 2
            setConstraintLayoutMargins(
                left = trackSegmentStyle.notchIntervalWidth,
                right = startEndMargin
            )
        }
        // setup changes only the track's height and leaves its width and color as inflated.
        findViewById<View>(R.id.v_track).apply {
            setHeight(trackSegmentStyle.trackHeight)
        }
    }
}
