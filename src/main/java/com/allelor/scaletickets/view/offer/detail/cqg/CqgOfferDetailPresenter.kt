/*
 * Loads and withdraws a single offer by its id through MicroOfferService. The results come back as
 * sticky EventBus events handled on the main thread. start must run first, because it sets
 * offerId. Each handler removes its sticky event, hides progress and returns early on error.
 * Otherwise it binds the offer or navigates back.
 */
package com.allelor.scaletickets.view.offer.detail.cqg

import com.allelor.scaletickets.data.model.CqgOffer
import com.allelor.scaletickets.data.model.event.CqgOfferDetailEvent
import com.allelor.scaletickets.data.model.event.WithdrawOfferEvent
import com.allelor.scaletickets.data.service.MicroOfferService
import com.allelor.scaletickets.view.BasePresenter
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CqgOfferDetailPresenter @Inject constructor(val view: ICqgOfferDetailView,
                                                   val service: MicroOfferService) : BasePresenter() {

    /**
     * Set only by start. Calling refresh, retry or onWithdrawOffer before start throws
     * UninitializedPropertyAccessException.
     */
    lateinit var offerId: String

    @JvmField
    var offer: CqgOffer? = null

    fun start(offer: CqgOffer) {
        offerId = offer.id

        // With no cached offer, it fetches with progress shown. With a cached one, it shows that
        // offer at once and refreshes quietly in the background.
        if (this.offer == null) {
            getOffer(true)
        } else {
            getOffer(false)
            showOffer(this.offer!!)
        }
    }

    fun refresh() {
        getOffer(false)
    }

    fun retry() {
        getOffer(true)
    }

    fun onWithdrawOffer() {
        view.showProgress()

        service.withdrawOffer(offerId)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: CqgOfferDetailEvent) {
        // Removes the sticky event by class, so it is not delivered again on a later subscription.
        EventBus.getDefault().removeStickyEvent(event.javaClass)

        view.hideProgress()

        if (isError(event, view, true)) {
            return
        }

        // Caches the offer, so a later start can show it without waiting for the network.
        offer = event.offer!!
        showOffer(offer!!)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: WithdrawOfferEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)

        view.hideProgress()

        if (isError(event, view, true)) {
            return
        }

        view.navigateBack()
    }

    private fun getOffer(showLoading: Boolean) {
        if (showLoading) {
            view.showProgress()
        }

        service.getOffer(offerId)
    }

    private fun showOffer(offerDetail: CqgOffer) {
        view.bindOffer(offerDetail)
        view.bindComments(offerDetail.comments)

        // A null canWithdraw counts as false, which hides the withdraw card.
        view.bindWithdraw(offerDetail.canWithdraw == true)
    }
}
