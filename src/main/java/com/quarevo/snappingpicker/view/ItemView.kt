/*
 * Renders one Item as an inflated card with a stroked, rounded background that shows whether this
 * row is the selected index. setup fills in the texts, hides each label/value group whose value is
 * null, and redraws the border and shadow colours on every bind. It then routes clicks back to the
 * listener with the bound position.
 */
package com.quarevo.snappingpicker.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.quarevo.library.R
import com.quarevo.snappingpicker.adapter.IListener
import com.quarevo.snappingpicker.model.Item

import kotlinx.android.synthetic.main.view_item.view.*

import kotlin.math.roundToInt

class ItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * A view built in code has no attrs, so it gets wrap-content layout params before view_item is
     * inflated into this frame.
     */
    init {
        if (attrs == null) {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        inflate(context, R.layout.view_item, this)
    }

    @SuppressLint("NewApi")
    fun setup(item: Item, selectedIndex: Int, position: Int, listener: IListener, highlightColor: Int?, defaultColor: Int?) {
        tv_date.text = item.date
        // A null value hides its whole group, and a non-null one shows it again, so recycled rows
        // never keep a stale state.
        item.firstValue?.let {
            group_first.visibility = VISIBLE
            tv_first_value.text = it
        }?: run {
            group_first.visibility = GONE
        }
        item.secondValue?.let {
            group_second.visibility = VISIBLE
            tv_second_value.text = it
        }?: run {
            group_second.visibility = GONE
        }
        tv_first_label.text = item.firstLabel
        tv_second_label.text = item.secondLabel
        tv_symbol.text = item.symbol

        // Selection is decided by comparing the caller's selected index with this row's position,
        // not by any state kept in the view.
        val isSelected = selectedIndex == position
        val defaultCornerRadius = 5f
        // The ratio of device dpi to the 160 dpi baseline, e.g. 480 dpi gives 3.0, read from
        // system resources.
        val screenDensity = Resources.getSystem().displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat()
        // Stroke width (and selected corner radius) scale with screen density
        val cornerRadius = 5 * (screenDensity /2)
        val drawable = GradientDrawable().apply {
            // At 3.0 density, 5 * 1.5 = 7.5 rounds to 8 px when selected; unselected rows keep 5
            // px.
            setCornerRadius(if(isSelected) cornerRadius.roundToInt().toFloat() else defaultCornerRadius)
            // Stroke width is the same in both states; only its colour changes, and a null colour
            // falls back to transparent.
            setStroke(cornerRadius.roundToInt(),
                if(isSelected) highlightColor ?: ContextCompat.getColor(context, android.R.color.transparent) else  defaultColor ?: ContextCompat.getColor(context, android.R.color.transparent) )
        }
        vg_container.background = drawable
        // Coloured outline shadows are only available from API 28, so older devices keep their
        // default shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            card_view.outlineAmbientShadowColor = if (isSelected) highlightColor ?: ContextCompat.getColor(context, R.color.defaultOutlineAmbientShadowColor)else ContextCompat.getColor(context,  R.color.defaultOutlineAmbientShadowColor)
            card_view.outlineSpotShadowColor = if (isSelected) highlightColor ?: ContextCompat.getColor(context,  R.color.defaultOutlineSpotShadowColor) else ContextCompat.getColor(context,  R.color.defaultOutlineSpotShadowColor)
        }
        // The click reports the position from this bind, and the listener decides the new
        // selection.
        setOnClickListener{
            listener.onSelected(position)
        }
    }
}
