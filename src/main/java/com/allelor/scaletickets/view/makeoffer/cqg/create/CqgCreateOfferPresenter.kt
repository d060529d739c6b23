/*
 * Presenter for a create-offer form. start stores the crop, cash bid and location ids, asks
 * cashBidService for the location and disables submit. Sticky location and account events arrive
 * on the main thread and are removed once read; their handlers bind bids and accounts to the view
 * and put back any values still held in image. Most setters write into the shared MakeOfferImage,
 * echo formatted text to the view and re-check the submit button. submitOffer builds a
 * CqgMakeOffer from image only when isOfferValid passes.
 */
package com.allelor.scaletickets.view.makeoffer.cqg.create

import com.allelor.scaletickets.data.model.BasicEntity
import com.allelor.scaletickets.data.model.CqgCrop
import com.allelor.scaletickets.data.model.CqgLocation
import com.allelor.scaletickets.data.model.CqgMakeOffer
import com.allelor.scaletickets.data.model.event.BasicEntitiesEvent
import com.allelor.scaletickets.data.model.event.CqgLocationEvent
import com.allelor.scaletickets.data.service.MicroCashBidService
import com.allelor.scaletickets.data.service.MicroOfferService
import com.allelor.scaletickets.utils.DateUtils
import com.allelor.scaletickets.utils.FormatUtils
import com.allelor.scaletickets.view.BasePresenter

import java.text.NumberFormat

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

/**
 * Inclusive upper bound for quantity, shared by setQuantity, isOfferValid and showQuantityError.
 */
private const val MAX_QUANTITY = 1_000_000
/**
 * Half-width of the price range sent to the view; for example, price 4.5 gives bounds -0.5 to 9.5.
 */
private const val PRICE_BOUNDARY = 5f
const val COMMENT_MAX_LENGTH = 256

class CreateOfferPresenter @Inject constructor(
        private val view: ICqgCreateOfferView,
        private val offerService: MicroOfferService,
        private val cashBidService: MicroCashBidService) : BasePresenter() {

    /**
     * Read by the location handler, so that event must not be handled before start sets this, or
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var cropId: String

    var cashBidId: String? = null

    /**
     * Stays 0 until start runs; getCashBids sends it to cashBidService.
     */
    var locationId: Int = 0

    // Saved and restored by CreateOfferPresenter$$StateSaver
    @JvmField
    var image: MakeOfferImage = MakeOfferImage()

    /**
     * The ids must be assigned before getCashBids, because the location request reads locationId.
     */
    fun start(cashBidId: String?, cropId: String, locationId: Int) {
        this.cropId = cropId
        this.cashBidId = cashBidId
        this.locationId = locationId
        getCashBids(true)

        //Default to submit button disabled, conditionally enable it
        view.disableSubmitButton()
    }

    fun retry() {
        getCashBids(false)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: CqgLocationEvent) {
        // Removing the sticky event keeps it from being delivered again when the presenter
        // re-registers.
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        view.hideProgress()
        if (isError(event, view, true)) return

        // Once isError lets the event through, null data throws here.
        val location: CqgLocation = event.data!!
        val crop = location.crops.firstOrNull { it.id == cropId }

        //If we can't find the crop, show error
        if (crop == null) {
            view.showCropNotFoundError()
            return
        }

        // Bids are pooled by type across every crop in the location with the same commodity, so
        // two CASH crops of one commodity give one merged list.
        val cashBids = location.crops
                .filter { it.type == CqgCrop.CropType.CASH && it.commodity == crop.commodity }
                .flatMap { it.bids }

        val basisBids = location.crops
                .filter { it.type == CqgCrop.CropType.BASIS && it.commodity == crop.commodity }
                .flatMap { it.bids }

        val flatBids = location.crops
                .filter { it.type == CqgCrop.CropType.FLAT && it.commodity == crop.commodity }
                .flatMap { it.bids }

        val htaBids = location.crops
                .filter { it.type == CqgCrop.CropType.HTA && it.commodity == crop.commodity }
                .flatMap { it.bids }

        // The preselected bid is looked up only among the matched crop's own bids.
        val appBid = crop.bids.find { it.id == cashBidId }

        // Accounts are requested only after the location parses and the crop is found.
        offerService.getAccounts()

        view.bindLocation(location.locationName, crop.commodity)

        // A bid id still held in image wins over cashBidId, and it is searched across all crops in
        // the location, not just this commodity.
        val existingBid = location.crops.flatMap { it.bids }.find { it.id == image.bidId }
        if (existingBid != null) {
            view.bindBids(crop.type, existingBid, cashBids, basisBids, flatBids, htaBids)
            // image.price is only written by setPrice as Float.toString, so it parses back; if it
            // is null, setPrice(null) sends the range 0 to 1.
            setPrice(image.price?.toFloat())
            // A null quantity becomes "", which setQuantity ignores because it does not parse.
            setQuantity(image.quantity?.toString() ?: "")
            setComment(image.comment ?: "")
        } else {
            view.bindBids(crop.type, appBid, cashBids, basisBids, flatBids, htaBids)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: BasicEntitiesEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)

        view.hideProgress()

        if (isError(event, view, true)) return

        val accounts = event.data!!

        // Zero or several accounts are listed, and a previously chosen account is selected again
        // if it is still present; exactly one account is selected automatically.
        if (accounts.size != 1) {
            view.bindAccounts(accounts)
            val account = accounts.find { it.id == image.accountId }
            if (account != null) {
                setAccount(account)
            }
        } else {
            val account = accounts.first()
            setAccount(account)
        }
        // Runs even when no account was set, so the button state matches image.
        updateSubmitButton()
    }

    fun setBidId(bidId: String) {
        this.image.bidId = bidId
        updateSubmitButton()
    }

    /**
     * Only commas are stripped before parsing, so "1,500" becomes 1500 and is shown regrouped in
     * the default locale, while "12.5", "" or anything that overflows Int is ignored without
     * touching the view.
     */
    fun setQuantity(quantity: String) {
        val format = NumberFormat.getInstance()
        format.isGroupingUsed = true

        val quantityString: String = quantity.replace(",", "")

        val parsedQuantity = quantityString.toIntOrNull()
        if (parsedQuantity == null) return

        // For example, "-5" or "1,000,001" shows the error and puts back the last valid quantity,
        // or empty text if there was none.
        if (parsedQuantity < 0 || parsedQuantity > MAX_QUANTITY) {
            showQuantityError()
            view.setQuantity(this.image.quantity?.let { format.format(it) } ?: "")
            return
        }

        this.image.quantity = parsedQuantity

        view.setQuantity(format.format(this.image.quantity))

        updateSubmitButton()
    }

    fun setUnitOfMeasure(unitOfMeasure: String?) {
        this.image.unitOfMeasure = unitOfMeasure
        view.setUnitOfMeasure(FormatUtils.valueOrDash(unitOfMeasure))
        updateSubmitButton()
    }

    /**
     * The price is stored as a String in image and turned back into a Float when saved state is
     * restored.
     */
    fun setPrice(price: Float?) {
        this.image.price = price?.toString()
        view.setPrice(price, price?.let { it - PRICE_BOUNDARY } ?: 0f, price?.let { it + PRICE_BOUNDARY } ?: 1f)
        updateSubmitButton()
    }

    fun setAccount(account: BasicEntity) {
        this.image.accountId = account.id
        view.setAccountName(account.name ?: account.id)
        updateSubmitButton()
    }

    fun setExpiration(expiration: DateTime?) {
        this.image.expiration = expiration
        view.setExpiration(FormatUtils.valueOrDash(expiration?.let { DateUtils.formatMonthDayShortYear(it) }))
        updateSubmitButton()
    }

    /**
     * Text longer than 256 characters makes the view show the previously stored comment again; the
     * submit button is not re-checked, since the comment is optional.
     */
    fun setComment(comment: String) {
        if (comment.length > COMMENT_MAX_LENGTH) {
            view.setComment(image.comment ?: "")
            return
        }

        this.image.comment = comment
    }

    fun submitOffer() {
        if (!isOfferValid()) return

        // The !! operators rely on isOfferValid having just confirmed that each of these fields is
        // non-null.
        view.navigateToConfirmOffer(CqgMakeOffer(bidId = image.bidId!!,
                quantity = image.quantity!!,
                unitOfMeasure = image.unitOfMeasure!!,
                price = image.price!!,
                accountId = image.accountId!!,
                expiration = image.expiration!!,
                comments = image.comment ?: ""))
    }

    /**
     * retry passes false, so a retry request does not show the progress indicator again.
     */
    private fun getCashBids(showLoading: Boolean) {
        if (showLoading) {
            view.showProgress()
        }
        cashBidService.getLocation(locationId)
    }

    private fun isOfferValid(): Boolean {
        // Quantity must be from 0 to MAX_QUANTITY, and every field except the comment must be set.
        if (image.quantity == null ||
                image.quantity!! < 0 || //Bound checking
                image.quantity!! > MAX_QUANTITY)
            return false
        // The comment is left out on purpose and defaults to "" in the offer.
        return image.bidId != null &&
                image.unitOfMeasure != null &&
                image.price != null &&
                image.expiration != null &&
                image.accountId != null
    }

    private fun updateSubmitButton() {
        if (isOfferValid()) {
            view.enableSubmitButton()
        } else {
            view.disableSubmitButton()
        }
    }

    /**
     * With grouping on, the bounds read "0" and "1,000,000" in locales that group with commas.
     */
    private fun showQuantityError() {
        val format = NumberFormat.getInstance()
        format.isGroupingUsed = true

        val lowerBoundStr = format.format(0)
        val upperBoundStr = format.format(MAX_QUANTITY)

        view.showQuantityError(lowerBoundStr, upperBoundStr)
    }
}
