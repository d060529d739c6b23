package com.quarevo.pricepicker

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Reports the adapter position of the view the snap helper would centre whenever it changes, on each
 * scroll step (NOTIFY_ON_SCROLL) or once the scroll has come to rest (NOTIFY_ON_SCROLL_STATE_IDLE).
 * The picker's list has a spacer at each end: when a spacer is nearest the centre (a picker narrower
 * than two segments and its spacer), the price beside it is reported.
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private val behavior: Behavior,
    private val scrollChangedListener: ScrollChangedListener?,
    private val onSnapPositionChange: (Int) -> Unit
) : RecyclerView.OnScrollListener() {

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) notifySnapPositionChange(recyclerView)
        scrollChangedListener?.onScrollChanged()
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE) notifySnapPositionChange(recyclerView)
        scrollChangedListener?.onScrollStopped()
    }

    private fun notifySnapPositionChange(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView).coerceIn(1, layoutManager.itemCount - 2)
        if (position != snapPosition) {
            snapPosition = position
            onSnapPositionChange(position)
        }
    }
}

fun RecyclerView.attachSnapHelperWithListener(
    snapHelper: SnapHelper,
    behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
    scrollChangedListener: ScrollChangedListener? = null,
    onSnapPositionChange: (Int) -> Unit
) {
    snapHelper.attachToRecyclerView(this)
    addOnScrollListener(SnapOnScrollListener(snapHelper, behavior, scrollChangedListener, onSnapPositionChange))
}
