package com.allelor.scaletickets.view.settlement.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.allelor.scaletickets.R
import com.allelor.scaletickets.data.model.AnalyticsEvents
import com.allelor.scaletickets.data.model.Settlement
import com.allelor.scaletickets.data.model.event.StartFragmentEvent
import com.allelor.scaletickets.utils.ConfigUtils
import com.allelor.scaletickets.view.BaseFragment
import com.allelor.scaletickets.view.IBasePresenter
import com.allelor.scaletickets.view.NavDrawerActivity
import com.allelor.scaletickets.view.settlement.detail.SettlementDetailFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_simple_list.*
import org.greenrobot.eventbus.EventBus

/** The user's settlements; a tap opens one. */
class SettlementListFragment : BaseFragment(), ISettlementListView {
    @field:Inject
    lateinit var analytics: AnalyticsEvents

    @field:Inject
    lateinit var presenter: SettlementListPresenter

    private lateinit var adapter: SettlementListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendPageHit("Settlements")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_simple_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = SettlementListAdapter(presenter::navToDetail)
        toolbar.title = ConfigUtils.getTitleForFeature(ConfigUtils.Feature.WALLET)
        if (activity is NavDrawerActivity) {
            toolbar.setNavigationIcon(R.drawable.ic_menu)
            toolbar.setNavigationOnClickListener { (activity as NavDrawerActivity).openDrawer() }
        }
        tv_empty_message.setText(R.string.empty_state_settlements)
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

    override fun bindSettlements(settlements: List<Settlement>) {
        adapter.setData(settlements)
        empty_container.visibility = View.GONE
        recycler_view.visibility = View.VISIBLE
    }

    override fun showEmptyState() {
        empty_container.visibility = View.VISIBLE
        recycler_view.visibility = View.GONE
    }

    override fun navToSettlementDetail(settlement: Settlement) {
        EventBus.getDefault().post(StartFragmentEvent(SettlementDetailFragment.newInstance(settlement)))
    }
}
