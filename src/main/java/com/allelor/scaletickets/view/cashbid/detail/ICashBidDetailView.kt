/*
 * Declares what the detail presenter needs from its screen: binding bids with their update time,
 * login state and an offer callback, opening a new offer, and a no-accounts dialog.
 */
package com.allelor.scaletickets.view.cashbid.detail

import com.allelor.scaletickets.data.model.ICashBid
import com.allelor.scaletickets.data.model.LocationInfo
import com.allelor.scaletickets.view.IBaseView
import org.joda.time.DateTime

interface ICashBidDetailView : IBaseView {
    fun bindCashBids(cashBids: List<ICashBid>, dateTime: DateTime, isLoggedIn: Boolean, onMakeNewOffer: (cashBid: ICashBid) -> Unit)
    fun navigateToNewOffer(cashBidId: String, cropId: String, info: LocationInfo, isLoggedIn: Boolean)
    fun showNoAccountsDialog()
}
