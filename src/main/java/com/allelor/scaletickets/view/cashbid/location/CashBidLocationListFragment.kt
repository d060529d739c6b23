/*
 * Shows the list of cash-bid locations with a search box, a company toolbar and dialogs, and
 * passes lifecycle and retry calls on to an injected CashBidLocationListPresenter. onViewCreated
 * builds the adapter, the toolbar, the search view and the list before it calls presenter.start,
 * so the presenter's later calls find them ready. Picking a location does not switch fragments
 * here; it posts a StartFragmentEvent that carries a CashBidListFragment for that location. The
 * company's call, web and email toolbar items are set only when bindCompany finds the call item in
 * the menu.
 */
package com.allelor.scaletickets.view.cashbid.location

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.allelor.module_commons.utils.IntentFactory
import com.allelor.scaletickets.R
import com.allelor.scaletickets.data.model.Company
import com.allelor.scaletickets.data.model.ConfigLocation
import com.allelor.scaletickets.data.model.event.StartFragmentEvent
import com.allelor.scaletickets.utils.ConfigUtils
import com.allelor.scaletickets.utils.IntentUtils
import com.allelor.scaletickets.view.BaseFragment
import com.allelor.scaletickets.view.IBasePresenter
import com.allelor.scaletickets.view.NavDrawerActivity
import com.allelor.scaletickets.view.auth.AppAuthActivity
import com.allelor.scaletickets.view.cashbid.list.CashBidListFragment
import com.allelor.scaletickets.view.custom.SearchView
import com.allelor.scaletickets.view.custom.ui.QuarevoToolbar
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class CashBidLocationListFragment : BaseFragment(), ICashBidLocationListView {

    /**
     * Field-injected, and handed to the base class through getPresenter.
     */
    @Inject lateinit var presenter: CashBidLocationListPresenter

    override fun getPresenter(): IBasePresenter = presenter

    /**
     * Created in onViewCreated and shared by the search view and the list, so filtering and
     * display work on one adapter; bindLocations before that point would throw.
     */
    lateinit var locationsAdapter: CashBidLocationAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reports the page hit once for each fragment creation, not each time the view is
        // recreated.
        sendPageHit("Cash Bids")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_cash_bid_location_list,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is made each time the view is created, so rows bound to an earlier view
        // are not reused.
        locationsAdapter = CashBidLocationAdapter()

        setupToolbar()

        requireView().findViewById<SearchView>(R.id.search_view).setup(locationsAdapter)

        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = locationsAdapter

        // start runs last, after the toolbar, search view and list exist, because the view methods
        // it may call look these up through requireView.
        presenter.start()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    /**
     * The snackbar's retry action calls the presenter directly, and the instance is kept in the
     * inherited snackbar field.
     */
    override fun showSnackbarError(message: String) {
        snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG)
            .setActionTextColor(resources.getColor(R.color.snackbar_action))
            .setAction(R.string.snackbar_retry) { presenter.retry() }
        snackbar.show()
    }

    override fun onDestroy() {
        // The presenter is finished before the base class's onDestroy runs.
        presenter.onFinish()
        super.onDestroy()
    }

    override fun bindCompany(company: Company) {
        // If the toolbar menu has no call item, the company is ignored: no item visibility changes
        // and no click listener is set.
        if (requireView().findViewById<QuarevoToolbar>(R.id.toolbar).menu.findItem(R.id.action_call) == null) {
            return
        }

        updateToolbarCompanyInfo(company)
    }

    override fun bindLocations(
        locations: List<ConfigLocation>,
        onLocationSelected: (ConfigLocation) -> Unit
    ) {
        locationsAdapter.bindData(locations, false, onLocationSelected)
    }

    override fun navigateToLocation(location: ConfigLocation) {
        // The keyboard is hidden before leaving, because the search field may still have focus
        // when a location is picked.
        hideKeyboard(requireView().findViewById(R.id.toolbar))
        // Whichever subscriber handles StartFragmentEvent performs the fragment change.
        EventBus.getDefault().post(
            StartFragmentEvent(
                CashBidListFragment.newInstance(location)
            )
        )
    }

    /**
     * A dialog with a single button; Continue only dismisses it.
     */
    override fun showWelcomeDialog() {
        MaterialDialog.Builder(requireActivity())
            .content(R.string.fetching_data)
            .title("Welcome!")
            .positiveText("Continue")
            .autoDismiss(true)
            .contentColorRes(R.color.dark_text)
            .positiveColorRes(R.color.brand_secondary)
            .show()
    }

    /**
     * The empty state and the list exclude each other: this method and hideEmptyState each show
     * one and hide the other.
     */
    override fun showEmptyState() {
        requireView().findViewById<LinearLayout>(R.id.empty_container).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
    }

    override fun hideEmptyState() {
        requireView().findViewById<LinearLayout>(R.id.empty_container).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
    }

    override fun showProgress() {
        showProgress(R.string.progress_cash_bids_msg)
    }

    /**
     * Both buttons close the dialog; only the login button also starts AppAuthActivity.
     */
    override fun showDisabledDialog() {

        MaterialDialog.Builder(requireContext())
            .content(R.string.login_for_cashbids)
            .title("Login Required")
            .negativeText(R.string.dialog_dismiss)
            .positiveText(R.string.dialog_login)
            .autoDismiss(true)
            .contentColorRes(R.color.dark_text)
            .positiveColorRes(R.color.brand_secondary)
            .negativeColorRes(R.color.brand_secondary)
            .onPositive { _, _ ->
                val intent = Intent(context, AppAuthActivity::class.java)
                requireActivity().startActivity(intent)
            }
            .show()
    }

    override fun retry() {
        presenter.retry()
    }

    /*
    UI Methods
     */

    private fun setupToolbar() {
        // The title comes from the configuration for the cash-bids feature, not from a string
        // resource.
        requireView().findViewById<QuarevoToolbar>(R.id.toolbar).title =
            ConfigUtils.getTitleForFeature(ConfigUtils.Feature.CASH_BIDS)
        requireView().findViewById<QuarevoToolbar>(R.id.toolbar).inflateMenu(
            R.menu.menu_company
        )
        // The navigation icon opens the drawer only when the host activity is a NavDrawerActivity;
        // in any other activity the tap does nothing.
        requireView().findViewById<QuarevoToolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_menu)
        requireView().findViewById<QuarevoToolbar>(R.id.toolbar).setNavigationOnClickListener {
            (activity as? NavDrawerActivity)?.openDrawer()
        }
    }

    private fun updateToolbarCompanyInfo(company: Company) {

        // The call item is only ever made visible here, never hidden, so it keeps the menu's own
        // visibility when telephony or a phone number is missing.
        if (IntentUtils.isTelephonyAvailable(requireContext()) && !TextUtils.isEmpty(company.phone)) {
            requireView().findViewById<QuarevoToolbar>(R.id.toolbar).menu.findItem(R.id.action_call).isVisible =
                true
        }
        // Web and email are set both ways: visible when the value is non-empty and hidden
        // otherwise.
        requireView().findViewById<QuarevoToolbar>(R.id.toolbar).menu.findItem(R.id.action_web).isVisible =
            !TextUtils.isEmpty(company.website)
        requireView().findViewById<QuarevoToolbar>(R.id.toolbar).menu.findItem(R.id.action_email).isVisible =
            !TextUtils.isEmpty(company.email)

        // This replaces any earlier listener, and the handlers use the company captured on this
        // bind, so new contact data needs another bindCompany.
        requireView().findViewById<QuarevoToolbar>(R.id.toolbar).setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_web -> {
                    // Reached only through the web item, which is visible only when the website is
                    // non-empty.
                    val intent = IntentFactory.openWebsite(company.website!!)
                    requireContext().startActivity(intent)
                    return@setOnMenuItemClickListener true
                }

                R.id.action_email -> {
                    val intent = IntentFactory.openEmail(null, null, company.email)
                    requireContext().startActivity(intent)
                    return@setOnMenuItemClickListener true
                }

                R.id.action_call -> {
                    val intent = IntentFactory.openPhone(company.phone!!)
                    requireContext().startActivity(intent)
                    return@setOnMenuItemClickListener true
                }

                // Opens the custom SearchView, passing null as its argument.
                R.id.action_search -> {
                    requireView().findViewById<SearchView>(R.id.search_view).showSearch(null)
                    return@setOnMenuItemClickListener true
                }

                else -> return@setOnMenuItemClickListener false
            }

        }
    }
}
