package com.allelor.scaletickets.view.customentities.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.allelor.scaletickets.R
import com.allelor.scaletickets.data.model.AnalyticsEvents
import com.allelor.scaletickets.data.model.CustomEntity
import com.allelor.scaletickets.view.BaseFragment
import com.allelor.scaletickets.view.IBasePresenter
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_simple_list.*

/** The company's custom entities, by name. */
class CustomEntitiesFragment : BaseFragment(), ICustomEntitiesView {
    @field:Inject
    lateinit var presenter: CustomEntityPresenter

    @field:Inject
    lateinit var analyticsEvents: AnalyticsEvents

    private val adapter = CustomEntitiesAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendPageHit("Custom Entities")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_simple_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(R.string.title_custom_entities)
        tv_empty_message.setText(R.string.empty_state_custom_entities)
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

    override fun bindCustomEntities(customEntities: List<CustomEntity>) {
        adapter.setData(customEntities)
        empty_container.visibility = View.GONE
        recycler_view.visibility = View.VISIBLE
    }

    override fun showEmptyState() {
        empty_container.visibility = View.VISIBLE
        recycler_view.visibility = View.GONE
    }
}
