package com.allelor.scaletickets.view

import com.allelor.module_commons.utils.validation.ErrorEvent
import org.greenrobot.eventbus.EventBus

/**
 * Loads a list, with progress on start and retry and quietly on a pull to refresh, and shows it or its empty state.
 * Subclasses ask their service in [request] and hand its sticky event to [onResult] from their own @Subscribe method.
 */
abstract class SimpleListPresenter<T>(private val view: ISimpleListView<T>) : BasePresenter() {

    open fun start() {
        load(true)
    }

    fun retry() {
        load(true)
    }

    fun refresh() {
        load(false)
    }

    /** Asks the service for the list; it answers with a sticky event. */
    protected abstract fun request()

    private fun load(showProgress: Boolean) {
        if (showProgress) {
            view.showProgress()
        }
        request()
    }

    protected fun onResult(event: ErrorEvent, items: List<T>?) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        view.hideProgress()
        if (!isError(event, view, true)) {
            bind(items.orEmpty())
        }
    }

    protected open fun bind(items: List<T>) {
        if (items.isEmpty()) {
            view.showEmptyState()
        } else {
            view.bindItems(items)
        }
    }
}
