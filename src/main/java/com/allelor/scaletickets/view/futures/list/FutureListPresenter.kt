/*
 * Loads futures crops through FuturesService and feeds them to the list view. The result comes
 * back as a sticky GetFuturesEvent, which is handled on the main thread. The last crops and time
 * stamp are cached, so start() can redraw at once without a fetch. It fetches again quietly when
 * the cache is empty and with the progress indicator when there is no cache.
 */
package com.allelor.scaletickets.view.futures.list

import com.allelor.scaletickets.data.model.IFutureCrop
import com.allelor.scaletickets.data.model.event.GetFuturesEvent
import com.allelor.scaletickets.data.service.FuturesService
import com.allelor.scaletickets.view.BasePresenter
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

class FutureListPresenter @Inject constructor(private val view: IFutureListView, private val service: FuturesService) : BasePresenter() {
    @JvmField
    var futureCrops: List<IFutureCrop>? = null
    @JvmField
    var lastUpdated: DateTime? = null

    fun start() {
        val crops = futureCrops
        val updated = lastUpdated
        // Both fields are set together in onEvent, so either both are present or neither is.
        if (crops != null && updated != null) {
            bindFutureCrops(crops, updated)
            // A cached empty list is redrawn as the empty state, then refetched without the
            // progress indicator.
            if (crops.isEmpty()) {
                getFutures(false)
            }
        } else {
            getFutures(true)
        }
    }

    fun retry() {
        getFutures(true)
    }

    fun refresh() {
        getFutures(false)
    }

    fun navToDetail(futureCrop: IFutureCrop) {
        view.navToFuturesDetail(futureCrop)
    }

    /**
     * Only starts the request, and the outcome arrives later in onEvent.
     */
    private fun getFutures(showProgress: Boolean) {
        if (showProgress) {
            view.showProgress()
        }
        service.getFutures()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: GetFuturesEvent) {
        // The sticky event is removed so a later subscriber does not receive the same result
        // again.
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        view.hideProgress()
        if (!isError(event, view, true)) {
            // These fields are force-unwrapped, so a non-error event is expected to carry both
            // crops and meta.
            futureCrops = event.futureCrops!!
            lastUpdated = event.meta!!.lastUpdated
            bindFutureCrops(futureCrops!!, lastUpdated!!)
        }
    }

    /**
     * An empty list goes to the empty state, never to the adapter.
     */
    private fun bindFutureCrops(futureCrops: List<IFutureCrop>, lastUpdated: DateTime) {
        if (futureCrops.isEmpty()) {
            view.showEmptyState()
        } else {
            view.bindFutureCrops(futureCrops, lastUpdated)
        }
    }
}
