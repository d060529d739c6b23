/*
 * View contract for the offer list, adding navigation to one offer's detail.
 */
package com.allelor.scaletickets.view.offer.list

import com.allelor.scaletickets.data.model.IOffer
import com.allelor.scaletickets.view.ISimpleListView

interface IOfferListView : ISimpleListView<IOffer> {
    fun navigateToDetail(offer: IOffer)
}
