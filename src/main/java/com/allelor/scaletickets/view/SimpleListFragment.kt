/*
 * A list screen built on fragment_simple_list. onViewCreated makes the adapter, sets up the
 * toolbar and the pull to refresh, then starts the presenter. The presenter receives its results
 * only while the fragment is resumed, and it answers through the ISimpleListView methods below.
 * Those methods switch the view between the list and the empty container. hideProgress also stops
 * the refresh spinner.
 */
package com.allelor.scaletickets.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.allelor.scaletickets.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_simple_list.*

/**
 * A list screen on fragment_simple_list: its toolbar (with the drawer's menu icon when a NavDrawerActivity hosts it),
 * the list to pull to refresh, and the empty message. Subclasses give the title and the adapter.
 */
abstract class SimpleListFragment<T, P : SimpleListPresenter<T>>(
    private val pageName: String,
    @StringRes private val emptyMessage: Int
) : BaseFragment(), ISimpleListView<T> {
    // The field: target puts the annotation on the Java backing field, so field injection can set
    // it. It must be set before onViewCreated, which calls presenter.start().
    @field:Inject
    lateinit var presenter: P

    private lateinit var adapter: ItemsAdapter<T, *>

    protected abstract fun title(): CharSequence?

    /** A new adapter for each view, made once the presenter is injected. */
    protected abstract fun createAdapter(): ItemsAdapter<T, *>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendPageHit(pageName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_simple_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter for each view, because the fragment can outlive its view. An adapter kept
        // from an earlier view would still be bound to that view's RecyclerView.
        adapter = createAdapter()
        toolbar.title = title()
        if (activity is NavDrawerActivity) {
            toolbar.setNavigationIcon(R.drawable.ic_menu)
            toolbar.setNavigationOnClickListener { (activity as NavDrawerActivity).openDrawer() }
        }
        tv_empty_message.setText(emptyMessage)
        recycler_view.layoutManager = LinearLayoutManager(activity)
        recycler_view.adapter = adapter
        swipe_refresh.setOnRefreshListener { presenter.refresh() }
        // Runs for every new view, so returning to this fragment from the back stack reloads the
        // list with progress shown.
        presenter.start()
    }

    override fun onResume() {
        super.onResume()
        // BasePresenter registers with EventBus here. Sticky results posted while the screen was
        // paused are delivered when it registers again.
        presenter.onResume()
    }

    override fun onPause() {
        // Unregisters before super.onPause, so no result is handled while the fragment is pausing.
        presenter.onPause()
        super.onPause()
    }

    override fun getPresenter(): IBasePresenter = presenter

    override fun retry() {
        presenter.retry()
    }

    override fun hideProgress() {
        super.hideProgress()
        // A pull to refresh loads without showProgress, so clearing the spinner here is what ends
        // it when the result arrives.
        swipe_refresh.isRefreshing = false
    }

    override fun bindItems(items: List<T>) {
        adapter.setData(items)
        // Called only with non-empty lists. An earlier empty state is hidden again, so the list
        // shows after a refresh finds items.
        empty_container.visibility = View.GONE
        recycler_view.visibility = View.VISIBLE
    }

    override fun showEmptyState() {
        empty_container.visibility = View.VISIBLE
        recycler_view.visibility = View.GONE
    }
}
