/*
 * Holds the picker's default lengths, fractional positions, rounding places and step as
 * compile-time constants.
 */
package com.quarevo.pricepicker.utils

object Constants {
    // Lengths
    const val TRACK_HEIGHT_DEFAULT = 1.0f
    /**
     * The lengths are Floats, while TrackSegmentStyle takes Ints.
     */
    const val NOTCH_WIDTH_DEFAULT = 0.5f
    const val NOTCH_INTERVAL_WIDTH_DEFAULT = 29.0f
    const val LONG_NOTCH_HEIGHT_DEFAULT = 7.0f
    const val SHORT_NOTCH_HEIGHT_DEFAULT = 4.0f
    const val INDICATOR_WIDTH_DEFAULT = 1.0f
    const val INDICATOR_RADIUS_DEFAULT = 3.5f
    const val INDICATOR_HEIGHT_DEFAULT = 17.0f

    // Positions
    const val TRACK_Y_PERCENTAGE = 0.6f
    /**
     * Every position lies between 0 and 1.
     */
    const val FUTURES_MONTH_Y_PERCENTAGE = 0.9f
    const val START_FADE_START_X_PERCENTAGE = 0f
    const val START_FADE_END_X_PERCENTAGE = 0.3f
    const val END_FADE_START_X_PERCENTAGE = 0.7f
    const val END_FADE_END_X_PERCENTAGE = 1f

    // Miscellaneous
    const val ROUNDING_DECIMAL_PLACES_DEFAULT = 2
    /**
     * One step of 0.01 equals one unit in the last of the two default rounding places, since 10^-2
     * = 0.01.
     */
    const val STEP_DEFAULT = 0.01f
}
