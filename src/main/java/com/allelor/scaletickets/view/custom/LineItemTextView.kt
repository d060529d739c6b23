package com.allelor.scaletickets.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.allelor.scaletickets.R
import kotlinx.android.synthetic.main.row_label_value.view.*

/** A row with its label (the layout's android:text) on the left and the value on the right. */
class LineItemTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        inflate(context, R.layout.row_label_value, this)
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply {
            tv_label.text = getText(0)
            recycle()
        }
    }

    fun setContent(content: String?) {
        tv_value.text = content
    }

    /** A null or blank value hides the row. */
    fun setContentOrHide(content: String?) {
        visibility = if (content.isNullOrBlank()) View.GONE else View.VISIBLE
        setContent(content)
    }
}
