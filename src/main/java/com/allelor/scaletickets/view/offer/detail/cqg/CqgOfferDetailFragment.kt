/*
 * Shows the details of one offer passed in through the fragment arguments, and lets the user
 * refresh it with a swipe or withdraw it after a confirmation dialog. The fragment is a passive
 * view. It wires its listeners, then calls presenter.start(offer). The presenter later calls back
 * into bindOffer, bindComments and bindWithdraw with current data, and into hideProgress when a
 * request ends. The bind and toolbar methods read view!!, so they only work between onCreateView
 * and the destruction of the view.
 */
package com.allelor.scaletickets.view.offer.detail.cqg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.allelor.scaletickets.R
import com.allelor.scaletickets.data.model.CqgCrop
import com.allelor.scaletickets.data.model.CqgOffer
import com.allelor.scaletickets.utils.DateUtils
import com.allelor.scaletickets.utils.FormatUtils
import com.allelor.scaletickets.view.BaseFragment
import com.allelor.scaletickets.view.IBasePresenter
import com.allelor.scaletickets.view.custom.LineItemTextView
import com.allelor.scaletickets.view.custom.ui.QuarevoToolbar
import javax.inject.Inject
import org.parceler.Parcels

class CqgOfferDetailFragment : BaseFragment(), ICqgOfferDetailView {

    @Inject
    lateinit var presenter: CqgOfferDetailPresenter

    /**
     * Unwrapped once, on first use, from the parcel that newInstance stores under "OFFER_KEY".
     * requireArguments throws if the fragment was created without arguments. Only the toolbar and
     * the presenter's offer id come from this copy. Refreshed data arrives through bindOffer
     * instead.
     */
    val offer: CqgOffer by lazy {
        Parcels.unwrap<CqgOffer>(requireArguments().getParcelable("OFFER_KEY"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendPageHit("Offer Detail")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_offer_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        view.findViewById<MaterialButton>(R.id.btn_withdraw).setOnClickListener {
            onWithdrawClicked()
        }

        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener {
            presenter.refresh()
        }

        // Called last, after the toolbar and listeners are set. When the presenter already holds
        // an offer, it binds that offer straight away, and the bind methods need the inflated
        // view.
        presenter.start(offer)
    }

    override fun onResume() {
        super.onResume()

        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()

        presenter.onPause()
    }

    override fun retry() {
        presenter.retry()
    }

    override fun getPresenter(): IBasePresenter = presenter

    /**
     * The snackbar is stored in the inherited snackbar property. Its retry action re-requests the
     * offer with the progress indicator shown.
     */
    override fun showSnackbarError(message: String) {
        snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG)
                .setActionTextColor(resources.getColor(R.color.snackbar_action))
                .setAction(R.string.snackbar_retry) {
                    presenter.retry()
                }
        snackbar.show()
    }

    /**
     * All three dates go through the same formatter. The delivery period is always shown as "start
     * - end", even when either date is missing. Only the expiration row can hide itself, through
     * setContentOrHide.
     */
    override fun bindOffer(offer: CqgOffer) {
        val expiration = DateUtils.formatMonthDayYear(offer.expiration)
        val deliveryStart = DateUtils.formatMonthDayYear(offer.deliveryStart)
        val deliveryEnd = DateUtils.formatMonthDayYear(offer.deliveryEnd)

        view!!.findViewById<LineItemTextView>(R.id.litv_location_name).setContent(FormatUtils.valueOrDash(offer.location))
        view!!.findViewById<LineItemTextView>(R.id.litv_commodity).setContent(FormatUtils.valueOrDash(offer.commodity))
        view!!.findViewById<LineItemTextView>(R.id.litv_offer_type).setContent(FormatUtils.valueOrDash(offer.type?.getDisplayValue()))
        view!!.findViewById<LineItemTextView>(R.id.litv_offer_price).setContent(FormatUtils.offerPriceFormat(offer.price))
        view!!.findViewById<LineItemTextView>(R.id.litv_offer_account).setContent(FormatUtils.valueOrDash(offer.accountName))
        // The quantity is turned into a string before formatting. A null quantity is passed on as
        // null for valueUomOrDash to handle.
        view!!.findViewById<LineItemTextView>(R.id.litv_offer_quantity).setContent(FormatUtils.valueUomOrDash(offer.quantity?.toString(), offer.unitOfMeasure))
        view!!.findViewById<LineItemTextView>(R.id.litv_offer_delivery_period).setContent("$deliveryStart - $deliveryEnd")
        view!!.findViewById<LineItemTextView>(R.id.litv_offer_expiration).setContentOrHide(expiration)
    }

    /**
     * The text is set even when empty. The whole comments block is hidden when comments is null,
     * empty or only whitespace.
     */
    override fun bindComments(comments: String?) {
        view!!.findViewById<TextView>(R.id.tv_comments).text = comments
        view!!.findViewById<LinearLayoutCompat>(R.id.container_comments).visibility =
                if (comments?.isNotBlank() ?: false) View.VISIBLE else View.GONE
    }

    /**
     * The withdraw card is removed from the layout, not just disabled, when the presenter reports
     * that withdrawal is not allowed.
     */
    override fun bindWithdraw(canWithdraw: Boolean) {
        view!!.findViewById<CardView>(R.id.container_offer_withdraw).visibility =
                if (canWithdraw) View.VISIBLE else View.GONE
    }

    override fun navigateBack() {
        requireActivity().onBackPressed()
    }

    /**
     * Also stops the swipe spinner. A swipe refresh calls getOffer(false), which skips
     * showProgress, so this call from the presenter's event handlers is what ends the spinner.
     */
    override fun hideProgress() {
        super.hideProgress()

        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
    }

    /**
     * The withdrawal request is sent only on the positive button. Cancel just dismisses the dialog
     * without contacting the presenter.
     */
    private fun onWithdrawClicked() {
        MaterialDialog.Builder(requireContext())
                .title(R.string.offer_withdraw)
                .content(R.string.offer_withdraw_content)
                .positiveText(android.R.string.yes)
                .negativeText(android.R.string.cancel)
                .onPositive { _, _ ->
                    presenter.onWithdrawOffer()
                }
                .build().show()
    }

    private fun setupToolbar() {
        // The title is the offer_name string formatted with the offer id. The subtitle is the
        // status of the offer passed in the arguments, and a refresh does not change it.
        view!!.findViewById<QuarevoToolbar>(R.id.toolbar).title = requireContext().getString(R.string.offer_name, offer.id)
        view!!.findViewById<QuarevoToolbar>(R.id.toolbar).subtitle = offer.status
        view!!.findViewById<QuarevoToolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_back)
        view!!.findViewById<QuarevoToolbar>(R.id.toolbar).setNavigationOnClickListener {
            // Hides the keyboard before leaving, so it does not stay open over the previous
            // screen.
            hideKeyboard(view!!.findViewById<QuarevoToolbar>(R.id.toolbar))
            requireActivity().onBackPressed()
        }
    }

    /**
     * The when has no else branch, so adding a new CropType stops compilation here until it gets a
     * label. It calls requireContext, so it throws if used while the fragment is detached.
     */
    private fun CqgCrop.CropType.getDisplayValue(): String {
        return when(this) {
            CqgCrop.CropType.CASH -> requireContext().getString(R.string.crop_type_cash)
            CqgCrop.CropType.FLAT -> requireContext().getString(R.string.crop_type_flat)
            CqgCrop.CropType.BASIS -> requireContext().getString(R.string.crop_type_basis)
            CqgCrop.CropType.HTA -> requireContext().getString(R.string.crop_type_hta)
        }
    }

    companion object {
        /**
         * Stores the offer under the same key that the lazy offer property reads back.
         */
        fun newInstance(offer: CqgOffer): CqgOfferDetailFragment {
            return CqgOfferDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("OFFER_KEY", Parcels.wrap(offer))
                }
            }
        }
    }
}
