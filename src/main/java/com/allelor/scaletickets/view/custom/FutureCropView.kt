/*
 * Built in code or from XML. setup fills the card and may be called again on the same view.
 */
package com.allelor.scaletickets.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.allelor.scaletickets.R
import com.allelor.scaletickets.data.model.IFutureCrop

import kotlinx.android.synthetic.main.view_future_crop.view.*

/** A crop's card in the futures list: its name and one row per contract month; a tap selects the crop. */
class FutureCropView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        LinearLayout(context, attrs, defStyle) {

    init {
        // Full-width, content-height layout params are set only when the view is built in code;
        // from XML, the XML's own params apply.
        if (attrs == null) {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT)
        }
        inflate(context, R.layout.view_future_crop, this)
    }

    fun setup(futureCrop: IFutureCrop, onCropSelected: (IFutureCrop) -> Unit) {
        tv_crop.text = futureCrop.name
        cv_future_crop.setOnClickListener { onCropSelected(futureCrop) }

        // Clearing first means a second setup on a reused card replaces the old rows rather than
        // appending to them.
        futures_container.removeAllViews()
        futureCrop.futures.forEach {
            // Each contract month gets a new FutureCropRowView set up with that one future.
            futures_container.addView(FutureCropRowView(context).apply { setup(it) })
        }
    }
}
