/*
 * The colours are set in init, which runs after Toolbar's constructor has read any XML attributes.
 * They therefore apply whether the toolbar is built in code or XML, and replace an XML background.
 */
package com.allelor.scaletickets.view.custom.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.allelor.scaletickets.R

/** The app's toolbar: white title and subtitle on the brand colour. */
class QuarevoToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Toolbar(context, attrs) {

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.brand_primary))
        setTitleTextColor(ContextCompat.getColor(context, android.R.color.white))
        setSubtitleTextColor(ContextCompat.getColor(context, android.R.color.white))
    }
}
