package com.quarevo.snappingpicker.adapter

/**
 * Told which row of the snapping picker the user tapped.
 */
interface IListener {
    fun onSelected(position: Int)
}
