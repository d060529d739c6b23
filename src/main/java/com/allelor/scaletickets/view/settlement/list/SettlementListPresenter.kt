package com.allelor.scaletickets.view.settlement.list

import com.allelor.scaletickets.data.model.Settlement
import com.allelor.scaletickets.data.model.event.GetSettlementsEvent
import com.allelor.scaletickets.data.service.SettlementService
import com.allelor.scaletickets.view.SimpleListPresenter
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettlementListPresenter @Inject constructor(
    private val view: ISettlementListView,
    private val service: SettlementService
) : SimpleListPresenter<Settlement>(view) {
    private var settlements: List<Settlement>? = null

    /** Shows the list already loaded (coming back from a detail), else loads it with progress. */
    override fun start() {
        settlements?.let { bind(it) } ?: super.start()
    }

    fun navToDetail(settlement: Settlement) {
        view.navToSettlementDetail(settlement)
    }

    override fun request() {
        service.getSettlements()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: GetSettlementsEvent) {
        onResult(event, event.settlements)
    }

    /** Keeps the list shown, for start to show again. */
    override fun bind(items: List<Settlement>) {
        settlements = items
        super.bind(items)
    }
}
