package com.allelor.scaletickets.view.offer.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.allelor.scaletickets.R
import com.allelor.scaletickets.data.model.CqgOffer
import com.allelor.scaletickets.data.model.IOffer
import com.allelor.scaletickets.data.model.event.StartFragmentEvent
import com.allelor.scaletickets.utils.ConfigUtils
import com.allelor.scaletickets.view.BaseFragment
import com.allelor.scaletickets.view.IBasePresenter
import com.allelor.scaletickets.view.NavDrawerActivity
import com.allelor.scaletickets.view.offer.detail.cqg.CqgOfferDetailFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_simple_list.*
import org.greenrobot.eventbus.EventBus

/** The user's offers; "view detail" opens one. */
class OfferListFragment : BaseFragment(), IOfferListView {
    @field:Inject
    lateinit var presenter: OfferListPresenter

    private lateinit var adapter: OfferListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendPageHit("Offers")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_simple_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = OfferListAdapter(presenter::onOfferSelected)
        toolbar.title = ConfigUtils.getTitleForFeature(ConfigUtils.Feature.OFFERS)
        if (activity is NavDrawerActivity) {
            toolbar.setNavigationIcon(R.drawable.ic_menu)
            toolbar.setNavigationOnClickListener { (activity as NavDrawerActivity).openDrawer() }
        }
        tv_empty_message.setText(R.string.offers_empty)
        recycler_view.layoutManager = LinearLayoutManager(activity)
        recycler_view.adapter = adapter
        swipe_refresh.setOnRefreshListener { presenter.refresh() }
        presenter.start()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun getPresenter(): IBasePresenter = presenter

    override fun retry() {
        presenter.retry()
    }

    override fun hideProgress() {
        super.hideProgress()
        swipe_refresh.isRefreshing = false
    }

    override fun bindOffers(offers: List<IOffer>) {
        adapter.setData(offers)
        empty_container.visibility = View.GONE
        recycler_view.visibility = View.VISIBLE
    }

    override fun showEmptyState() {
        empty_container.visibility = View.VISIBLE
        recycler_view.visibility = View.GONE
    }

    /** The detail loads the offer from the offers service by its id. */
    override fun navigateToDetail(offer: IOffer) {
        val detail = CqgOfferDetailFragment.newInstance(CqgOffer(offer.id, offer.status, locationId = offer.locationId))
        EventBus.getDefault().post(StartFragmentEvent(detail))
    }
}
