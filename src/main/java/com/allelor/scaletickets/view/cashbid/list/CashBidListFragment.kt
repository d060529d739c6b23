/*
 * Shows the cash bids for one location as a refreshable list, with an empty state and a toolbar of
 * contact and favorite actions. The fragment acts as a passive view. onViewCreated builds the
 * adapter and toolbar, then passes the ConfigLocation from its arguments to the presenter. The
 * presenter answers through the ICashBidListView methods to bind crops, switch to the empty state,
 * stop the refresh spinner and navigate. Resume and pause are forwarded to the presenter.
 */
package com.allelor.scaletickets.view.cashbid.list

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.allelor.module_commons.utils.IntentFactory
import com.allelor.scaletickets.R
import com.allelor.scaletickets.data.model.ConfigLocation
import com.allelor.scaletickets.data.model.ICrop
import com.allelor.scaletickets.data.model.ILocation
import com.allelor.scaletickets.data.model.LocationInfo
import com.allelor.scaletickets.data.model.event.StartFragmentEvent
import com.allelor.scaletickets.data.utils.authcompat.AuthActivityCompat
import com.allelor.scaletickets.data.utils.compat.CreateOffersCompat
import com.allelor.scaletickets.utils.IntentUtils
import com.allelor.scaletickets.view.BaseActivity
import com.allelor.scaletickets.view.BaseFragment
import com.allelor.scaletickets.view.IBasePresenter
import com.allelor.scaletickets.view.cashbid.detail.CashBidDetailFragment
import com.allelor.scaletickets.view.custom.ui.QuarevoToolbar
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.parceler.Parcels

class CashBidListFragment : BaseFragment(), ICashBidListView {

    @Inject
    lateinit var presenter: CashBidListPresenter

    override fun getPresenter(): IBasePresenter = presenter

    /**
     * The location is unwrapped lazily from the arguments bundle that newInstance writes.
     * requireArguments throws if the fragment was built any other way, and the first read already
     * happens in onCreate for the page hit.
     */
    val configLocation: ConfigLocation by lazy {
        Parcels.unwrap(requireArguments().getParcelable(CONFIG_LOCATION_KEY)) as ConfigLocation
    }

    /**
     * The adapter is assigned in onViewCreated, so bindCrops must not be reached before the view
     * exists.
     */
    lateinit var adapter: CashBidListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendPageHit("Cash Bids/${configLocation.name}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cash_bid_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is made on every view creation, so a recreated view shows nothing until
        // the presenter binds crops again.
        adapter = CashBidListAdapter()

        // The toolbar menu must be inflated before presenter.start, because bindLocationFavorited
        // and bindToolbarMenuVisibility look up its items.
        setupToolbar()

        requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(activity)
            // The qualified name is needed here: inside apply, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@CashBidListFragment.adapter
        }

        // A pull gesture reruns the same load as the snackbar and retry paths. The spinner it
        // shows is cleared only in hideProgress.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener {
            presenter.retry()
        }

        // start runs last so that any callback from the presenter finds the adapter and the menu
        // ready.
        presenter.start(configLocation)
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

    override fun bindCrops(
        crops: List<ICrop>,
        updatedAt: DateTime,
        isLoggedIn: Boolean,
        onMakeOffer: (ICrop) -> Unit,
        onCropSelected: (ICrop) -> Unit
    ) {
        // bindCrops and showEmptyState are mirror images: each shows one of the list or the empty
        // container and hides the other.
        adapter.setData(crops, updatedAt, isLoggedIn, onMakeOffer, onCropSelected)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.empty_container).visibility = View.GONE
    }

    override fun showEmptyState() {
        requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.empty_container).visibility = View.VISIBLE
    }

    override fun hideProgress() {
        super.hideProgress()

        // Without this line, the pull-to-refresh spinner would keep turning after the presenter
        // finishes loading.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
    }

    override fun navigateToNewOffer(cropId: String, locationInfo: LocationInfo, isLoggedIn: Boolean) {
        // A guest who taps make-offer gets the login dialog instead of the offer screen.
        if (isLoggedIn) {
            CreateOffersCompat.startNewCreateOffersInstance(requireActivity() as BaseActivity, null, cropId, locationInfo)
        } else {
            showLoginDialog()
        }
    }

    override fun navigateToDetail(crop: ICrop, locationInfo: LocationInfo) {
        val fragment = CashBidDetailFragment.newInstance(crop, locationInfo)
        // Opening the detail screen is done by posting a StartFragmentEvent. Whichever subscriber
        // receives the event performs the fragment change.
        EventBus.getDefault().post(StartFragmentEvent(fragment))
    }

    override fun showNoAccountIdNetworkError() {
        showNetworkError(requireContext().getString(R.string.error_no_account_id), false)
    }

    override fun showSnackbarError(message: String) {
        // The snackbar is kept in the inherited snackbar field. Its retry action calls
        // presenter.retry, the same as a pull gesture.
        snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG)
            .setActionTextColor(resources.getColor(R.color.snackbar_action))
            .setAction(R.string.snackbar_retry) {
                presenter.retry()
            }
        snackbar.show()
    }

    override fun bindLocationFavorited(isFavorite: Boolean) {
        // A filled star marks a favorite location and an outlined star a non-favorite one.
        val favoriteIcon = if (isFavorite) R.drawable.ic_star_white else R.drawable.ic_star_border_white
        requireView().findViewById<QuarevoToolbar>(R.id.toolbar).menu
            .findItem(R.id.action_favorite_toggle).setIcon(favoriteIcon)
    }

    private fun setupToolbar() {
        requireView().findViewById<QuarevoToolbar>(R.id.toolbar).title = configLocation.name
        requireView().findViewById<QuarevoToolbar>(R.id.toolbar).inflateMenu(R.menu.menu_location)
        requireView().findViewById<QuarevoToolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_back)
        requireView().findViewById<QuarevoToolbar>(R.id.toolbar).setNavigationOnClickListener {
            hideKeyboard(requireView().findViewById<QuarevoToolbar>(R.id.toolbar))
            requireActivity().onBackPressed()
        }
        // The icon starts from the value passed in, before the presenter reports anything.
        bindLocationFavorited(configLocation.isFavorite)
    }

    override fun bindToolbarMenuVisibility(location: ILocation) {
        // The call item is only ever switched on here, never off. It needs both telephony on the
        // device and a non-empty phone number, while the web and email items are set either way.
        if (IntentUtils.isTelephonyAvailable(requireContext()) && !TextUtils.isEmpty(location.phone)) {
            val item = requireView().findViewById<QuarevoToolbar>(R.id.toolbar).menu.findItem(R.id.action_call)
            item.isVisible = true
        }
        requireView().findViewById<QuarevoToolbar>(R.id.toolbar).menu
            .findItem(R.id.action_web).isVisible = !TextUtils.isEmpty(location.website)
        requireView().findViewById<QuarevoToolbar>(R.id.toolbar).menu
            .findItem(R.id.action_email).isVisible = !TextUtils.isEmpty(location.email)

        // The listener captures this location, and each call replaces the previous listener. The
        // web action's non-null read relies on that item being visible only when the website is
        // non-empty.
        requireView().findViewById<QuarevoToolbar>(R.id.toolbar).setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_call -> {
                    val dialIntent = IntentFactory.openPhone(location.phone!!)
                    requireContext().startActivity(dialIntent)

                    true
                }
                R.id.action_web -> {
                    val websiteIntent = IntentFactory.openWebsite(location.website!!)
                    requireContext().startActivity(websiteIntent)

                    true
                }
                R.id.action_email -> {
                    val emailIntent = IntentFactory.openEmail(null, null, location.email)
                    requireContext().startActivity(emailIntent)

                    true
                }
                R.id.action_favorite_toggle -> {
                    // The star icon changes only when bindLocationFavorited is called, not by this
                    // click alone.
                    presenter.toggleFavorite(configLocation)

                    true
                }
                else -> {
                    // Returning false leaves unknown menu ids unhandled.
                    false
                }
            }
        }
    }

    private fun showLoginDialog() {
        MaterialDialog.Builder(requireContext())
            .content(R.string.login_for_offers)
            .title(requireContext().getString(R.string.login_required))
            .negativeText(R.string.dialog_dismiss)
            .positiveText(R.string.dialog_login)
            .autoDismiss(true)
            .contentColorRes(R.color.dark_text)
            .positiveColorRes(R.color.brand_secondary)
            .negativeColorRes(R.color.brand_secondary)
            .onPositive { _, _ ->
                context?.let {
                    // context?.let skips the login launch if the fragment has been detached by the
                    // time the positive button is clicked.
                    val loginIntent = AuthActivityCompat.newInstance(it)
                    requireActivity().startActivity(loginIntent)
                }
            }.show()
    }

    companion object {
        private const val CONFIG_LOCATION_KEY = "CONFIG_LOCATION_KEY"

        /**
         * This is the only place the arguments bundle is set, which configLocation depends on.
         */
        fun newInstance(configLocation: ConfigLocation): CashBidListFragment {
            val fragment = CashBidListFragment()
            val bundle = Bundle().apply {
                putParcelable(CONFIG_LOCATION_KEY, Parcels.wrap(configLocation))
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
