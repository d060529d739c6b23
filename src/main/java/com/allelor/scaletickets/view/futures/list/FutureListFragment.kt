/*
 * Hosts the futures list screen and hands its loading logic to an injected presenter, which calls
 * back through the view methods here. onViewCreated sets up the adapter, the toolbar, the list and
 * the pull-to-refresh listener, then starts the presenter. Results toggle between the list and the
 * empty container. Progress, errors and retries also go back to the presenter. Opening a crop
 * posts a fragment-start event on the default EventBus instead of doing a fragment transaction
 * here.
 */
package com.allelor.scaletickets.view.futures.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.allelor.scaletickets.R
import com.allelor.scaletickets.data.model.IFutureCrop
import com.allelor.scaletickets.data.model.event.StartFragmentEvent
import com.allelor.scaletickets.utils.ConfigUtils
import com.allelor.scaletickets.view.BaseFragment
import com.allelor.scaletickets.view.IBasePresenter
import com.allelor.scaletickets.view.NavDrawerActivity
import com.allelor.scaletickets.view.custom.ui.QuarevoToolbar
import com.allelor.scaletickets.view.futures.detail.FutureDetailFragment
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime

class FutureListFragment : BaseFragment(), IFutureListView {
    @field:Inject
    lateinit var presenter: FutureListPresenter

    lateinit var adapter: FutureListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendPageHit("Futures")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_future_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before presenter.start(), because start can bind cached crops
        // straight away.
        adapter = FutureListAdapter(presenter::navToDetail)

        setupToolbar()

        view.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(activity)
        view.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // A pull refresh loads without the full progress indicator, since the swipe layout shows
        // its own spinner.
        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener {
            presenter.refresh()
        }
        presenter.start()
    }

    /**
     * The resume and pause calls are forwarded to the presenter.
     */
    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    /**
     * Showing data hides the empty container and shows the list again, undoing showEmptyState.
     */
    override fun bindFutureCrops(futureCrops: List<IFutureCrop>, lastUpdated: DateTime) {
        adapter.setData(futureCrops, lastUpdated)
        requireView().findViewById<LinearLayout>(R.id.empty_container).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
    }

    override fun showEmptyState() {
        requireView().findViewById<LinearLayout>(R.id.empty_container).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
    }

    override fun navToFuturesDetail(futureCrop: IFutureCrop) {
        val frag = FutureDetailFragment.newInstance(futureCrop)
        EventBus.getDefault().post(StartFragmentEvent(frag))
    }

    override fun retry() {
        presenter.retry()
    }

    override fun getPresenter(): IBasePresenter = presenter

    /**
     * The swipe spinner is stopped as well, so a pull refresh does not keep spinning after the
     * load ends.
     */
    override fun hideProgress() {
        super.hideProgress()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
    }

    /**
     * The retry action reloads with the progress indicator showing.
     */
    override fun showSnackbarError(message: String) {
        snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG)
            .setActionTextColor(resources.getColor(R.color.snackbar_action))
            .setAction(R.string.snackbar_retry) {
                presenter.retry()
            }
        snackbar.show()
    }

    private fun setupToolbar() {
        // The title comes from the futures feature setting rather than from a fixed string.
        requireView().findViewById<QuarevoToolbar>(R.id.toolbar).title = ConfigUtils.getTitleForFeature(ConfigUtils.Feature.FUTURES)

        // The menu icon and drawer toggle are added only when the host activity is a
        // NavDrawerActivity.
        if (activity is NavDrawerActivity) {
            requireView().findViewById<QuarevoToolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_menu)
            requireView().findViewById<QuarevoToolbar>(R.id.toolbar).setNavigationOnClickListener {
                (activity as NavDrawerActivity).openDrawer()
            }
        }
    }
}
