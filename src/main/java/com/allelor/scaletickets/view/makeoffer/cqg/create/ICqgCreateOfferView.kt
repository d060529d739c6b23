/*
 * Screen contract driven by CreateOfferPresenter: it binds location, bids and accounts, shows
 * formatted field values and validation errors, enables or disables submit, and receives the
 * finished CqgMakeOffer for confirmation.
 */
package com.allelor.scaletickets.view.makeoffer.cqg.create

import com.allelor.scaletickets.data.model.BasicEntity
import com.allelor.scaletickets.data.model.CqgCashBid
import com.allelor.scaletickets.data.model.CqgCrop
import com.allelor.scaletickets.data.model.CqgMakeOffer
import com.allelor.scaletickets.view.IBaseView

interface ICqgCreateOfferView : IBaseView {
    fun bindLocation(locationName: String, commodity: String?)
    fun bindBids(selectedType: CqgCrop.CropType?, selectedBid: CqgCashBid?, cashBids: List<CqgCashBid>, basisBids: List<CqgCashBid>, flatBids: List<CqgCashBid>, htaBids: List<CqgCashBid>)
    fun bindAccounts(accounts: List<BasicEntity>)

    fun setQuantity(quantity: String)
    fun showQuantityError(lowerBound: String, upperBound: String)

    fun setUnitOfMeasure(unitOfMeasure: String)
    /**
     * The bounds are price minus 5 and price plus 5, or 0 and 1 when price is null.
     */
    fun setPrice(price: Float?, lowerBound: Float, upperBound: Float)
    fun setAccountName(accountName: String)
    fun setExpiration(expiration: String)
    fun setComment(comment: String)

    fun enableSubmitButton()
    fun disableSubmitButton()

    fun showCropNotFoundError()

    fun navigateToConfirmOffer(offer: CqgMakeOffer)
}
