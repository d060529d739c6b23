/*
 * List screen for the user's offers, built on SimpleListFragment with a page name and an
 * empty-list text. The adapter hands a selected offer to the presenter, which calls
 * navigateToDetail.
 */
package com.allelor.scaletickets.view.offer.list

import com.allelor.scaletickets.R
import com.allelor.scaletickets.data.model.CqgOffer
import com.allelor.scaletickets.data.model.IOffer
import com.allelor.scaletickets.data.model.event.StartFragmentEvent
import com.allelor.scaletickets.utils.ConfigUtils
import com.allelor.scaletickets.view.offer.detail.cqg.CqgOfferDetailFragment
import com.allelor.scaletickets.view.SimpleListFragment
import org.greenrobot.eventbus.EventBus

/** The user's offers; "view detail" opens one. */
class OfferListFragment :
    SimpleListFragment<IOffer, OfferListPresenter>("Offers", R.string.offers_empty),
    IOfferListView {

    override fun title() = ConfigUtils.getTitleForFeature(ConfigUtils.Feature.OFFERS)

    override fun createAdapter() = OfferListAdapter(presenter::onOfferSelected)

    /** The detail loads the offer from the offers service by its id. */
    override fun navigateToDetail(offer: IOffer) {
        // Only the id, status and location id are copied into a new CqgOffer, whatever concrete
        // IOffer was selected, so the detail screen gets nothing else from this list.
        val detail = CqgOfferDetailFragment.newInstance(CqgOffer(offer.id, offer.status, locationId = offer.locationId))
        EventBus.getDefault().post(StartFragmentEvent(detail))
    }
}
