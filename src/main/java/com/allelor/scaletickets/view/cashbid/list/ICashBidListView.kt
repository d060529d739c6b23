/*
 * Declares what the cash-bid list screen must offer its presenter: progress and empty states, the
 * favorite star, toolbar items for a location, crop binding with tap callbacks, and navigation to
 * an offer or a detail.
 */
package com.allelor.scaletickets.view.cashbid.list

import com.allelor.scaletickets.data.model.ICrop
import com.allelor.scaletickets.data.model.ILocation
import com.allelor.scaletickets.data.model.LocationInfo
import com.allelor.scaletickets.view.IBaseView
import org.joda.time.DateTime

interface ICashBidListView: IBaseView {

    fun bindToolbarMenuVisibility(
        location: ILocation
    )

    fun navigateToNewOffer(cropId: String, locationInfo: LocationInfo, isLoggedIn: Boolean)

    fun navigateToDetail(crop: ICrop, locationInfo: LocationInfo)

    fun showNoAccountIdNetworkError()

    /**
     * Each lambda is to be called with the crop the user acts on; the presenter builds them for
     * the location it has loaded.
     */
    fun bindCrops(
        crops: List<ICrop>, lastUpdated: DateTime,
        isLoggedIn: Boolean, onMakeOffer: (ICrop) -> Unit,
        onCropSelected: (ICrop) -> Unit
    )

    fun showEmptyState()

    fun bindLocationFavorited(isFavorite: Boolean)
}
