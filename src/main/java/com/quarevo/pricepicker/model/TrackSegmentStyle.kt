package com.quarevo.pricepicker.model

/**
 * All values are Ints passed straight to view sizing and setBackgroundColor.
 */
internal data class TrackSegmentStyle(
    val longNotchHeight: Int,
    val shortNotchHeight: Int,
    val trackHeight: Int,
    val notchWidth: Int,
    val notchIntervalWidth: Int,
    val longNotchColor: Int,
    val shortNotchColor: Int,
)
