/*
 * Callbacks the futures list presenter uses to show crops, show the empty state, and open one
 * crop.
 */
package com.allelor.scaletickets.view.futures.list

import com.allelor.scaletickets.data.model.IFutureCrop
import com.allelor.scaletickets.view.IBaseView
import org.joda.time.DateTime

interface IFutureListView : IBaseView {
    fun bindFutureCrops(futureCrops: List<IFutureCrop>, dateTime: DateTime)
    fun showEmptyState()
    fun navToFuturesDetail(futureCrop: IFutureCrop)
}
