/*
 * Sends the request through CommodityBalanceService and takes the answer from a sticky
 * GetCommodityBalanceDetailEvent on the main thread. start, refresh and retry all request the same
 * crop slug and remote user. start and retry show progress first, refresh does not, and onEvent
 * hides progress in every case.
 */
package com.allelor.scaletickets.view.commoditybalances.detail

import com.allelor.scaletickets.data.model.event.GetCommodityBalanceDetailEvent
import com.allelor.scaletickets.data.service.CommodityBalanceService
import com.allelor.scaletickets.view.BasePresenter
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** Loads one crop's balances for one account; start must run before refresh or retry. */
class CommodityBalanceDetailPresenter @Inject constructor(
    private val view: ICommodityBalanceDetailView,
    private val service: CommodityBalanceService
) : BasePresenter() {
    /**
     * lateinit: reading it before start has run throws UninitializedPropertyAccessException.
     */
    private lateinit var cropSlug: String
    /**
     * Null is passed on to the service as it is.
     */
    private var remoteUserId: String? = null

    fun start(cropSlug: String, remoteUserId: String?) {
        this.cropSlug = cropSlug
        this.remoteUserId = remoteUserId
        getCommodityBalanceDetail(true)
    }

    fun refresh() {
        getCommodityBalanceDetail(false)
    }

    fun retry() {
        getCommodityBalanceDetail(true)
    }

    private fun getCommodityBalanceDetail(showProgress: Boolean) {
        if (showProgress) {
            view.showProgress()
        }
        service.getCommodityBalanceDetail(cropSlug, remoteUserId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: GetCommodityBalanceDetailEvent) {
        // Removed at once so a later subscription does not replay an answer that was already
        // shown.
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        view.hideProgress()
        if (!isError(event, view, true)) {
            // The !! expects a non-error event to carry a detail; a null detail would throw here.
            view.setCommodityBalanceDetail(event.commodityBalanceDetail!!)
        }
    }
}
