/*
 * Shows the cash bids of one crop at one location and lets the user contact the location or start
 * a new offer. The crop and location travel as Parcels-wrapped fragment arguments, written by
 * newInstance and unwrapped lazily on first use. Once the view exists, the fragment wires up the
 * list and pull-to-refresh, then starts the presenter. The presenter pushes data back through
 * bindCashBids and triggers navigation through navigateToNewOffer. Lifecycle events are forwarded
 * to the presenter, and a new offer only starts when the presenter reports a login; otherwise a
 * login dialog appears.
 */
package com.allelor.scaletickets.view.cashbid.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.allelor.module_commons.utils.IntentFactory
import com.allelor.scaletickets.R
import com.allelor.scaletickets.data.model.ICashBid
import com.allelor.scaletickets.data.model.ICrop
import com.allelor.scaletickets.data.model.LocationInfo
import com.allelor.scaletickets.data.utils.authcompat.AuthActivityCompat
import com.allelor.scaletickets.data.utils.compat.CreateOffersCompat
import com.allelor.scaletickets.utils.IntentUtils
import com.allelor.scaletickets.view.BaseActivity
import com.allelor.scaletickets.view.BaseFragment
import com.allelor.scaletickets.view.IBasePresenter
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_cash_bid_detail.*
import org.joda.time.DateTime
import org.parceler.Parcels

private val CROP_OFFER_KEY = "CROP_OFFER_KEY"
private val INFO_OFFER_KEY = "INFO_OFFER_KEY"
private val CASH_BID_ID_KEY = "CASH_BID_ID_KEY"
private val REQUEST_CODE_ACCOUNT_ID = 2388

/**
 * Argument keys for the location and crop; newInstance writes both, and the lazy properties below
 * read them back.
 */
const val LOCATION_INFO_KEY = "LOCATION_INFO_KEY"
const val CROP_KEY = "CROP_KEY"

class CashBidDetailFragment : BaseFragment(), ICashBidDetailView {

    /**
     * Unwrapped on first access. requireArguments throws if the fragment has no arguments, so
     * instances are expected to come from newInstance.
     */
    private val locationInfo: LocationInfo by lazy {
        Parcels.unwrap<LocationInfo>(requireArguments().getParcelable(LOCATION_INFO_KEY))
    }

    private val crop: ICrop by lazy {
        Parcels.unwrap<ICrop>(requireArguments().getParcelable(CROP_KEY))
    }

    @Inject
    lateinit var presenter: CashBidDetailPresenter

    override fun getPresenter(): IBasePresenter = presenter

    lateinit var adapter: CashBidDetailAdapter

    companion object {
        fun newInstance(crop: ICrop, locationInfo: LocationInfo): CashBidDetailFragment {
            val fragment = CashBidDetailFragment()
            val arguments = Bundle().apply {
                putParcelable(
                    LOCATION_INFO_KEY,
                    Parcels.wrap<LocationInfo>(locationInfo)
                )
                putParcelable(CROP_KEY, Parcels.wrap<ICrop>(crop))
            }
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page-hit name is built from the location and crop names, so both lazy arguments are
        // unwrapped as early as onCreate.
        sendPageHit("Cash Bids/${locationInfo.name}/${crop.name}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cash_bid_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created before presenter.start below, so bindCashBids can reach it once
        // the presenter delivers data.
        adapter = CashBidDetailAdapter()
        setupToolbar()
        recycler_view.layoutManager = LinearLayoutManager(context)
        recycler_view.adapter = adapter
        // Pull-to-refresh asks the presenter to reload; hideProgress stops the spinner afterwards.
        swipe_refresh.setOnRefreshListener {
            presenter.retry()
        }
        presenter.start(locationInfo, crop)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onDestroy() {
        // The presenter is told to finish before the base class tears the fragment down.
        presenter.onFinish()
        super.onDestroy()
    }

    override fun retry() {
        presenter.retry()
    }

    override fun bindCashBids(
        cashBids: List<ICashBid>,
        dateTime: DateTime,
        isLoggedIn: Boolean,
        onMakeNewOffer: (ICashBid) -> Unit
    ) {
        adapter.bindData(cashBids, dateTime, isLoggedIn, onMakeNewOffer)
    }

    override fun navigateToNewOffer(
        cashBidId: String,
        cropId: String,
        info: LocationInfo,
        isLoggedIn: Boolean
    ) {
        // Logged-in users go straight to the create-offer screen for this bid, crop and location;
        // everyone else gets a dialog offering to log in instead.
        if (isLoggedIn) {
            CreateOffersCompat.startNewCreateOffersInstance(
                requireActivity() as BaseActivity,
                cashBidId,
                cropId,
                info
            )
        } else {
            showLoginDialog()
        }
    }

    override fun hideProgress() {
        super.hideProgress()
        // Also stops the pull-to-refresh spinner, which would otherwise stay visible after a
        // reload started by a swipe.
        swipe_refresh.isRefreshing = false
    }

    override fun showSnackbarError(message: String) {
        // The retry action on this long snackbar reloads through the presenter, just like the
        // swipe gesture.
        snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG)
            .setActionTextColor(resources.getColor(R.color.snackbar_action))
            .setAction(R.string.snackbar_retry) { presenter.retry() }
        snackbar.show()
    }

    override fun showNoAccountsDialog() {
        showNetworkError(
            requireContext().getString(R.string.error_no_account_id),
            false
        )
    }

    private fun setupToolbar() {
        toolbar.title = crop.name
        toolbar.subtitle = locationInfo.name
        toolbar.inflateMenu(R.menu.menu_company)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener {
            hideKeyboard(toolbar)
            requireActivity().onBackPressed()
        }
        setToolbarMenuVisibility()
    }

    private fun setToolbarMenuVisibility() {
        // This code only ever switches the call item on, never off. Without telephony or a phone
        // number, the item keeps whatever visibility the menu resource gives it.
        if (IntentUtils.isTelephonyAvailable(requireContext()) && !locationInfo.phone.isNullOrEmpty()) {
            toolbar.menu.findItem(R.id.action_call).isVisible = true
        }
        // The web and email items are shown only when the location has a non-empty value for them.
        toolbar.menu.findItem(R.id.action_web).isVisible = !locationInfo.website.isNullOrEmpty()
        toolbar.menu.findItem(R.id.action_email).isVisible = !locationInfo.email.isNullOrEmpty()
        // Returning true marks a click as handled; any other item returns false and is left for
        // other handlers.
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_call -> {
                    requireContext().startActivity(IntentFactory.openPhone(locationInfo.phone!!))
                    true
                }
                R.id.action_email -> {
                    requireContext().startActivity(IntentFactory.openEmail(null, null, arrayOf(locationInfo.email!!)))
                    true
                }
                R.id.action_web -> {
                    requireContext().startActivity(IntentFactory.openWebsite(locationInfo.website!!))
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    private fun showLoginDialog() {
        MaterialDialog.Builder(requireContext())
            .content(R.string.login_for_offers)
            .title(requireActivity().getString(R.string.login_required))
            .negativeText(R.string.dialog_dismiss)
            .positiveText(R.string.dialog_login)
            .autoDismiss(true)
            .contentColorRes(R.color.dark_text)
            .positiveColorRes(R.color.brand_secondary)
            .negativeColorRes(R.color.brand_secondary)
            .onPositive { _: MaterialDialog, _: DialogAction ->
                context?.let {
                    // The context check skips opening the login screen if the fragment is no
                    // longer attached when the user taps.
                    requireActivity().startActivity(
                        AuthActivityCompat.newInstance(
                            it
                        )
                    )
                }
            }
            .show()
    }
}
