package com.quarevo.pricepicker.model

/**
 * An empty spacer of the given width in px at either end of the picker's track.
 */
internal class PaddingItem(val width: Int)
