/*
 * Both callbacks have empty default bodies, so listeners override only what they need.
 */
package com.quarevo.pricepicker

interface PricePickerValueListener {
    fun onChange(value: Float) {}
    fun onSnap(value: Float) {}
}
