/*
 * Kotlin form for an offer on a bid. It reads the location info and the bid and crop ids from its
 * arguments and starts CreateOfferPresenter with them. From then on it relays every user change
 * (quantity, comment, bid, unit, account, expiration, price) to the presenter, which answers
 * through the ICqgCreateOfferView setters. The writing flag is the state both directions share:
 * while a presenter value is being written into a field, the text watchers and setPrice ignore the
 * change, so values do not bounce back and forth. The confirm screen is opened through
 * navigateToConfirmOffer as a StartFragmentEvent posted on the EventBus.
 */
package com.allelor.scaletickets.view.makeoffer.cqg.create

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import com.allelor.scaletickets.R
import com.allelor.scaletickets.data.model.BasicEntity
import com.allelor.scaletickets.data.model.CqgCashBid
import com.allelor.scaletickets.data.model.CqgCrop
import com.allelor.scaletickets.data.model.CqgMakeOffer
import com.allelor.scaletickets.data.model.DtnOffer
import com.allelor.scaletickets.data.model.LocationInfo
import com.allelor.scaletickets.data.model.event.StartFragmentEvent
import com.allelor.scaletickets.data.utils.compat.CreateOffersCompat
import com.allelor.scaletickets.view.BaseFragment
import com.allelor.scaletickets.view.IBasePresenter
import com.allelor.scaletickets.view.makeoffer.cqg.confirm.CqgConfirmOfferFragment
import com.quarevo.pricepicker.PricePickerValueListener
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_create_offer.*
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.parceler.Parcels

/**
 * The form of an offer on a CQG bid, started with CreateOffersCompat's extras as its arguments. The presenter keeps
 * the entries; the form hands each change to it and shows what it sends back.
 */
class CreateOfferFragment : BaseFragment(), ICqgCreateOfferView {

    @Inject
    lateinit var presenter: CreateOfferPresenter

    /**
     * The info is unwrapped lazily, on first use, after the arguments are set. It expects
     * INFO_OFFER_KEY to hold a LocationInfo wrapped by Parcels.
     */
    private val info: LocationInfo by lazy {
        Parcels.unwrap<LocationInfo>(requireArguments().getParcelable(CreateOffersCompat.INFO_OFFER_KEY))
    }

    /** Each bid of the commodity with its label, e.g. "Cash: Jul 1-31 2026". */
    private var bids = listOf<Pair<String, CqgCashBid>>()
    private var accounts = listOf<BasicEntity>()

    /** Set while the form shows a value from the presenter, so the field does not hand it back. */
    private var writing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendPageHit("Make Offer")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_create_offer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(R.string.title_make_offer)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        // Each edit clears the range error, so the message from showQuantityError lasts only until
        // the user types again.
        et_quantity.onEdited {
            tv_quantity_error.text = null
            presenter.setQuantity(it)
        }
        et_comment.onEdited { presenter.setComment(it) }
        // bids is read when the field is tapped, so the dialog lists the latest bindBids result,
        // and the chosen index picks the pair at the same position.
        tv_bid.setOnClickListener { choose(bids.map { it.first }) { selectBid(bids[it].second) } }
        val units = resources.getStringArray(R.array.offer_units_of_measure)
        tv_unit_of_measure.setOnClickListener { choose(units.toList()) { presenter.setUnitOfMeasure(units[it]) } }
        // An account without a name is listed by its id.
        tv_account.setOnClickListener { choose(accounts.map { it.name ?: it.id }) { presenter.setAccount(accounts[it]) } }
        tv_expiration.setOnClickListener { chooseExpiration() }
        price_picker.setPricePickerViewListener(object : PricePickerValueListener {
            override fun onSnap(value: Float) {
                // The flag makes setPrice ignore the price if the presenter echoes it straight
                // back, so the picker's bounds and position are not reset mid-gesture.
                writing = true
                presenter.setPrice(value)
                writing = false
            }
        })
        btn_submit.setOnClickListener { presenter.submitOffer() }

        // The cash bid id may be null, but the crop key is required: !! throws if the arguments
        // lack it. Reading info.id here also forces the lazy unwrap.
        presenter.start(requireArguments().getString(CreateOffersCompat.CASH_BID_ID_KEY),
            requireArguments().getString(CreateOffersCompat.CROP_OFFER_KEY)!!, info.id)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        // The presenter pauses before the base class does, the reverse of the order in onResume.
        presenter.onPause()
        super.onPause()
    }

    override fun getPresenter(): IBasePresenter = presenter

    override fun retry() {
        presenter.retry()
    }

    override fun bindLocation(locationName: String, commodity: String?) {
        tv_location_name.text = locationName
        tv_commodity.text = commodity
    }

    override fun bindBids(selectedType: CqgCrop.CropType?, selectedBid: CqgCashBid?, cashBids: List<CqgCashBid>,
                          basisBids: List<CqgCashBid>, flatBids: List<CqgCashBid>, htaBids: List<CqgCashBid>) {
        // Bids are labelled in a fixed order, cash then basis then flat then HTA, and dialog
        // indexes refer to this joined list. For example, two cash bids and one basis bid give
        // indexes 0 and 1 for cash and 2 for basis.
        bids = labelled(R.string.crop_type_cash, cashBids) + labelled(R.string.crop_type_basis, basisBids) +
                labelled(R.string.crop_type_flat, flatBids) + labelled(R.string.crop_type_hta, htaBids)
        // A preselected bid goes through selectBid, so its label shows and the presenter gets its
        // id and price as well.
        selectedBid?.let { selectBid(it) }
    }

    override fun bindAccounts(accounts: List<BasicEntity>) {
        this.accounts = accounts
    }

    /**
     * The value goes through write so that the watcher on et_quantity does not hand it straight
     * back to the presenter.
     */
    override fun setQuantity(quantity: String) = write(et_quantity, quantity)

    override fun showQuantityError(lowerBound: String, upperBound: String) {
        tv_quantity_error.text = getString(R.string.offer_quantity_error, lowerBound, upperBound)
    }

    override fun setUnitOfMeasure(unitOfMeasure: String) {
        tv_unit_of_measure.text = unitOfMeasure
    }

    /** The picker spans the bounds around the price; a price the picker itself chose leaves it as it is. */
    override fun setPrice(price: Float?, lowerBound: Float, upperBound: Float) {
        if (writing) return
        price_picker.minValue = lowerBound
        price_picker.maxValue = upperBound
        price_picker.initialValue = price
        // refresh runs after the bounds and the initial value are all set. The initial value may
        // be null when no price is known.
        price_picker.refresh()
    }

    override fun setAccountName(accountName: String) {
        tv_account.text = accountName
    }

    override fun setExpiration(expiration: String) {
        tv_expiration.text = expiration
    }

    override fun setComment(comment: String) = write(et_comment, comment)

    override fun enableSubmitButton() {
        btn_submit.isEnabled = true
    }

    override fun disableSubmitButton() {
        btn_submit.isEnabled = false
    }

    override fun showCropNotFoundError() {
        showNetworkError(getString(R.string.offer_crop_not_found), false)
    }

    /** The confirm screen shows the offer as an offer of the app's own kind and submits the one made here. */
    override fun navigateToConfirmOffer(offer: CqgMakeOffer) {
        // Id 0 and the null arguments leave those fields empty. Commodity and account are taken
        // from the labels on screen, so they are whatever bindLocation and setAccountName last
        // wrote. Quantity, unit and price come from the offer itself.
        val proposed = DtnOffer(0, info.id.toLong(), info.name, null, tv_commodity.text.toString(),
            tv_account.text.toString(), offer.quantity, offer.unitOfMeasure, null, null, offer.price, null, null, null)
        // Posting the event leaves the fragment transaction to whichever subscriber handles
        // StartFragmentEvent.
        EventBus.getDefault().post(StartFragmentEvent(
            CqgConfirmOfferFragment.newInstance(offer.accountId, null, info.name, proposed, offer)))
    }

    private fun selectBid(bid: CqgCashBid) {
        // The label is found by equality, so a bid missing from the current list sets the text to
        // null.
        tv_bid.text = bids.firstOrNull { it.second == bid }?.first
        presenter.setBidId(bid.id)
        // currentBid takes priority over basisPrice. A missing or non-numeric string gives a null
        // price: "4.25" gives 4.25f, while "n/a" gives null.
        presenter.setPrice((bid.currentBid ?: bid.basisPrice)?.toFloatOrNull())
    }

    private fun labelled(type: Int, bids: List<CqgCashBid>) = bids.map { "${getString(type)}: ${it.description}" to it }

    /**
     * which is the row position, so items must keep the same order as the list it was mapped from.
     */
    private fun choose(items: List<String>, onChosen: (Int) -> Unit) {
        MaterialDialog.Builder(requireContext())
            .items(items)
            .itemsCallback { _, _, which, _ -> onChosen(which) }
            .show()
    }

    /** An offer expires at the end of the day chosen, today at the earliest. */
    private fun chooseExpiration() {
        val today = LocalDate.now()
        // DatePickerDialog months start at 0 and Joda months at 1, hence the -1 when opening and
        // the +1 on the answer. For example, picking 15 March reports month 2 and builds
        // DateTime(year, 3, 15, 23, 59).
        DatePickerDialog(requireContext(), { _, year, month, day ->
            presenter.setExpiration(DateTime(year, month + 1, day, 23, 59))
        }, today.year, today.monthOfYear - 1, today.dayOfMonth).apply {
            datePicker.minDate = System.currentTimeMillis()
        }.show()
    }

    private fun write(field: EditText, text: String) {
        // setText fires the watcher synchronously, so the flag is up for that callback. The cursor
        // is then placed at the end of the new text.
        writing = true
        field.setText(text)
        field.setSelection(text.length)
        writing = false
    }

    /**
     * Only afterTextChanged does any work. The other two callbacks are empty overrides that the
     * TextWatcher interface requires.
     */
    private fun EditText.onEdited(handle: (String) -> Unit) = addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(text: Editable) {
            if (!writing) handle(text.toString())
        }

        override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
    })
}
