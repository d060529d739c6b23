package com.quarevo.pricepicker

/**
 * Told by SnapOnScrollListener of every scroll step and of the scroll coming to rest.
 */
interface ScrollChangedListener {
    fun onScrollChanged()
    fun onScrollStopped()
}
