package com.allelor.scaletickets.view.settlement.list

import com.allelor.scaletickets.data.model.Settlement
import com.allelor.scaletickets.data.model.event.GetSettlementsEvent
import com.allelor.scaletickets.data.service.SettlementService
import com.allelor.scaletickets.view.BasePresenter
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettlementListPresenter @Inject constructor(
    private val view: ISettlementListView,
    private val service: SettlementService
) : BasePresenter() {
    private var settlements: List<Settlement>? = null

    /** Shows the list already loaded (coming back from a detail), else loads it with progress. */
    fun start() {
        settlements?.let { bind(it) } ?: getSettlements(true)
    }

    fun retry() {
        getSettlements(true)
    }

    fun refresh() {
        getSettlements(false)
    }

    fun navToDetail(settlement: Settlement) {
        view.navToSettlementDetail(settlement)
    }

    private fun getSettlements(showProgress: Boolean) {
        if (showProgress) {
            view.showProgress()
        }
        service.getSettlements()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: GetSettlementsEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        view.hideProgress()
        if (!isError(event, view, true)) {
            settlements = event.settlements.orEmpty()
            bind(settlements!!)
        }
    }

    private fun bind(settlements: List<Settlement>) {
        if (settlements.isEmpty()) {
            view.showEmptyState()
        } else {
            view.bindSettlements(settlements)
        }
    }
}
