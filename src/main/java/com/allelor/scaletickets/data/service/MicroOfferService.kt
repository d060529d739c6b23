/*
 * Sends offer and account requests to MicroOfferDomain and turns each outcome into an event posted
 * with BaseService.sendEvent. getAccounts and makeOffer wrap their SimpleDomainCallback in a
 * SimpleRetrofitCallback. getOffer and withdrawOffer pass theirs straight to the domain and also
 * override validationError, so those two answer a validation error with an OffersEvent instead of
 * their own event type.
 */
package com.allelor.scaletickets.data.service

import com.allelor.module_commons.utils.validation.ValidationError
import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.SimpleDomainCallback
import com.allelor.scaletickets.data.domain.base.SimpleRetrofitCallback
import com.allelor.scaletickets.data.domain.offers.MicroOfferDomain
import com.allelor.scaletickets.data.model.BasicEntity
import com.allelor.scaletickets.data.model.CqgMakeOffer
import com.allelor.scaletickets.data.model.CqgOffer
import com.allelor.scaletickets.data.model.ItemWrapper
import com.allelor.scaletickets.data.model.ListWrapper
import com.allelor.scaletickets.data.model.event.BasicEntitiesEvent
import com.allelor.scaletickets.data.model.event.CqgOfferDetailEvent
import com.allelor.scaletickets.data.model.event.OffersEvent
import com.allelor.scaletickets.data.model.event.SubmitNewOfferEvent
import com.allelor.scaletickets.data.model.event.WithdrawOfferEvent
import javax.inject.Inject

class MicroOfferService @Inject constructor(
    val domain: MicroOfferDomain
) : BaseService() {

    /**
     * Posts a BasicEntitiesEvent with the wrapper's items, or with null items when the wrapper
     * itself is null; an ApiError posts the failure form.
     */
    fun getAccounts() {
        domain.getAccounts(
            SimpleRetrofitCallback(
                object :
                    SimpleDomainCallback<ListWrapper<BasicEntity?>?>() {
                    override fun success(list: ListWrapper<BasicEntity?>?) {
                        sendEvent(BasicEntitiesEvent(list?.items))
                    }

                    override fun failure(error: ApiError) {
                        sendEvent(BasicEntitiesEvent(error))
                    }
                }
            )
        )
    }

    /**
     * Success and failure both post SubmitNewOfferEvent, which the confirm screen waits for.
     */
    fun makeOffer(makeOffer: CqgMakeOffer) {
        domain.postOffer(
            makeOffer,
            SimpleRetrofitCallback(
                object :
                    SimpleDomainCallback<ItemWrapper<CqgOffer?>?>() {
                    override fun success(offerItemWrapper: ItemWrapper<CqgOffer?>?) {
                        // A null wrapper gives a SubmitNewOfferEvent with a null offer, not a
                        // failure.
                        sendEvent(SubmitNewOfferEvent(offerItemWrapper?.item))
                    }

                    override fun failure(error: ApiError) {
                        sendEvent(SubmitNewOfferEvent(error))
                    }
                }
            )
        )
    }

    /**
     * Loads one offer. Success and ApiError failure both post CqgOfferDetailEvent, but a
     * validation error posts OffersEvent.
     */
    fun getOffer(offerId: String) {
        domain.getOffer(
            offerId,
            object :
                SimpleDomainCallback<ItemWrapper<CqgOffer?>?>() {
                override fun success(offerItemWrapper: ItemWrapper<CqgOffer?>?) {
                    sendEvent(CqgOfferDetailEvent(offerItemWrapper?.item))
                }

                override fun failure(error: ApiError) {
                    sendEvent(CqgOfferDetailEvent(error))
                }

                override fun validationError(error: ValidationError) {
                    // The base handling runs first and OffersEvent is posted after it, so
                    // listeners waiting on CqgOfferDetailEvent get nothing for a validation error.
                    super.validationError(error)
                    sendEvent(OffersEvent(error))
                }
            }
        )
    }

    /**
     * Withdraws an offer. The response item is ignored, and success is signalled by a
     * WithdrawOfferEvent with no arguments.
     */
    fun withdrawOffer(offerId: String) {
        domain.withdrawOffer(
            offerId,
            object :
                SimpleDomainCallback<ItemWrapper<Unit?>?>() {
                override fun success(offerItemWrapper: ItemWrapper<Unit?>?) {
                    sendEvent(WithdrawOfferEvent())
                }

                override fun failure(error: ApiError) {
                    sendEvent(WithdrawOfferEvent(error))
                }

                override fun validationError(error: ValidationError) {
                    // As in getOffer, the base handling runs before the OffersEvent goes out, and
                    // no WithdrawOfferEvent is posted.
                    super.validationError(error)
                    sendEvent(OffersEvent(error))
                }
            }
        )
    }

}
