package com.quarevo.pricepicker.utils

import android.content.res.Resources
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import java.math.BigDecimal
import java.math.RoundingMode

fun convertDpToPixel(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

/**
 * Rounds half up on the value as it prints, so a sum of float steps that drifts (0.70000005f) gives
 * exactly the 0.7f a caller asks for.
 */
fun round(value: Float, decimalPlaces: Int): Float =
    BigDecimal(value.toString()).setScale(decimalPlaces, RoundingMode.HALF_UP).toFloat()

internal fun View.setDimens(width: Int, height: Int) {
    layoutParams = layoutParams.also {
        it.width = width
        it.height = height
    }
}

internal fun View.setHeight(height: Int) {
    layoutParams = layoutParams.also { it.height = height }
}

internal fun View.setConstraintLayoutMargins(left: Int? = null, right: Int? = null) {
    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).also {
        left?.let { margin -> it.leftMargin = margin }
        right?.let { margin -> it.rightMargin = margin }
    }
}
