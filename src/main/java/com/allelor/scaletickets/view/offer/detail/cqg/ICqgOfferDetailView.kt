/*
 * Callbacks the presenter uses to push offer data and navigation; progress methods come from
 * IBaseView.
 */
package com.allelor.scaletickets.view.offer.detail.cqg

import com.allelor.scaletickets.data.model.CqgOffer
import com.allelor.scaletickets.view.IBaseView

interface ICqgOfferDetailView : IBaseView {

    fun bindOffer(offer: CqgOffer)

    fun bindComments(comments: String?)

    fun bindWithdraw(canWithdraw: Boolean)

    fun navigateBack()
}
