package com.allelor.scaletickets.view.offer.list

import com.allelor.scaletickets.data.model.IOffer
import com.allelor.scaletickets.view.IBaseView

interface IOfferListView : IBaseView {
    fun bindOffers(offers: List<IOffer>)

    fun showEmptyState()

    fun navigateToDetail(offer: IOffer)
}
