/*
 * Reads android:text from the XML attributes once, at construction, into the label. setContent
 * later changes only the value.
 */
package com.allelor.scaletickets.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.allelor.scaletickets.R
import kotlinx.android.synthetic.main.view_stacked_labeled_text.view.*

/** A value under its label; the label is the layout's android:text. */
class StackedLabeledTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_stacked_labeled_text, this)
        // Index 0 is android.R.attr.text, the array's only entry. Without attrs getText gives null
        // and the label stays empty. recycle hands the TypedArray back after reading.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply {
            tv_label.text = getText(0)
            recycle()
        }
    }

    fun setContent(content: String?) {
        tv_value.text = content
    }
}
