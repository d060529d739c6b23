/*
 * Presenter that asks OfferService for the offers in request and takes the answer as an
 * OffersEvent on the main thread. It passes both the event and its list to
 * SimpleListPresenter.onResult.
 */
package com.allelor.scaletickets.view.offer.list

import com.allelor.scaletickets.data.model.IOffer
import com.allelor.scaletickets.data.model.event.OffersEvent
import com.allelor.scaletickets.data.service.OfferService
import com.allelor.scaletickets.view.SimpleListPresenter
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The user's offers, loaded anew each time the list is shown (an offer's status may have changed). */
class OfferListPresenter @Inject constructor(
    private val view: IOfferListView,
    private val offerService: OfferService
) : SimpleListPresenter<IOffer>(view) {

    fun onOfferSelected(offer: IOffer) {
        view.navigateToDetail(offer)
    }

    override fun request() {
        offerService.getOffers()
    }

    /**
     * Because the subscription is sticky, the last OffersEvent is delivered again on registration,
     * so a list can show before a new request returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: OffersEvent) {
        onResult(event, event.offers)
    }
}
