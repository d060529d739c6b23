package com.quarevo.pricepicker.view

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.quarevo.pricepicker.model.TrackSegmentStyle
import com.quarevo.pricepicker.view.delegate.FirstSegmentDelegate
import com.quarevo.pricepicker.view.delegate.LastSegmentDelegate
import com.quarevo.pricepicker.view.delegate.PaddingDelegate
import com.quarevo.pricepicker.view.delegate.PriceSegmentDelegate

/**
 * The picker's track: a PaddingItem at each end and one segment per price. The first delegate that
 * matches wins, so the first and last segments come before the plain one.
 */
internal class PricePickerSegmentAdapter(trackSegmentStyle: TrackSegmentStyle) : ListDelegationAdapter<List<Any>>(
    PaddingDelegate(),
    FirstSegmentDelegate(trackSegmentStyle),
    LastSegmentDelegate(trackSegmentStyle),
    PriceSegmentDelegate(trackSegmentStyle)
) {

    override fun setItems(items: List<Any>) {
        super.setItems(items)
        notifyDataSetChanged()
    }
}
