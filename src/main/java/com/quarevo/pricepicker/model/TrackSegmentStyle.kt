package com.quarevo.pricepicker.model

/**
 * All values are Ints passed straight to view sizing and setBackgroundColor; trackWidth is applied
 * as the track view's height.
 */
internal data class TrackSegmentStyle(
    val longNotchHeight: Int,
    val shortNotchHeight: Int,
    val trackWidth: Int,
    val notchWidth: Int,
    val notchIntervalWidth: Int,
    val longNotchColor: Int,
    val shortNotchColor: Int,
)
