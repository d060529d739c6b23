/*
 * Drives the cash bid detail screen. start stores the location and crop, shows progress and asks
 * the cash bid service to load that crop, and the result comes back later as a sticky GetCropEvent
 * on the main thread. The handler clears that event, hides progress, stops on error, and otherwise
 * binds the crop's bids with their last-updated time and the login state. start must run before
 * retry, since loading reads the lateinit fields.
 */
package com.allelor.scaletickets.view.cashbid.detail

import com.allelor.module_commons.annotations.auth.AccessToken
import com.allelor.module_commons.prefs.StringPreference
import com.allelor.scaletickets.data.model.ICashBid
import com.allelor.scaletickets.data.model.ICrop
import com.allelor.scaletickets.data.model.LocationInfo
import com.allelor.scaletickets.data.model.event.GetCropEvent
import com.allelor.scaletickets.data.service.CashBidService
import com.allelor.scaletickets.view.BasePresenter
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CashBidDetailPresenter @Inject constructor(private val view: ICashBidDetailView, private val cashBidService: CashBidService, @param:AccessToken val accessToken: StringPreference) : BasePresenter() {

    lateinit var info: LocationInfo
    lateinit var crop: ICrop

    /**
     * A null or empty access token counts as logged out.
     */
    private val isLoggedIn: Boolean
        get() = !accessToken.get().isNullOrEmpty()

    fun start(info: LocationInfo, crop: ICrop) {
        this.info = info
        this.crop = crop

        getCrop(true)
    }

    /**
     * Reloads without showing the progress indicator again.
     */
    fun retry() {
        getCrop(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: GetCropEvent) {
        // Removing the sticky event first keeps EventBus from delivering the same result again to
        // a subscriber that registers later.
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        view.hideProgress()
        if (isError(event, view, true)) return
        // The non-null assertions assume crop and meta are set once isError has let the event
        // through; each tapped bid is routed to onMakeNewOffer.
        view.bindCashBids(event.crop!!.bids, event.meta!!.lastUpdated, isLoggedIn) { onMakeNewOffer(it) }
    }

    private fun getCrop(showLoading: Boolean) {
        if (showLoading)
            view.showProgress()
        cashBidService.getCrop(info.id, crop.id)
    }

    private fun onMakeNewOffer(cashBid: ICashBid) {
        view.navigateToNewOffer(cashBid.id, crop.id, info, isLoggedIn)
    }
}
