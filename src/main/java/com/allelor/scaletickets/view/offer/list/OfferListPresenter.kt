package com.allelor.scaletickets.view.offer.list

import com.allelor.scaletickets.data.model.IOffer
import com.allelor.scaletickets.data.model.event.OffersEvent
import com.allelor.scaletickets.data.service.OfferService
import com.allelor.scaletickets.view.BasePresenter
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The user's offers, loaded anew each time the list is shown (an offer's status may have changed). */
class OfferListPresenter @Inject constructor(
    private val view: IOfferListView,
    private val offerService: OfferService
) : BasePresenter() {

    fun start() {
        getOffers(true)
    }

    fun retry() {
        getOffers(true)
    }

    fun refresh() {
        getOffers(false)
    }

    fun onOfferSelected(offer: IOffer) {
        view.navigateToDetail(offer)
    }

    private fun getOffers(showProgress: Boolean) {
        if (showProgress) {
            view.showProgress()
        }
        offerService.getOffers()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: OffersEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        view.hideProgress()
        if (isError(event, view, true)) return
        val offers = event.offers.orEmpty()
        if (offers.isEmpty()) view.showEmptyState() else view.bindOffers(offers)
    }
}
