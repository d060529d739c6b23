/*
 * Keeps the settlement on show so that refresh and retry can refetch it by id. The sticky
 * GetSettlementEvent reply, handled on the main thread, passes the returned settlement back
 * through start.
 */
package com.allelor.scaletickets.view.settlement.detail

import com.allelor.scaletickets.data.model.Settlement
import com.allelor.scaletickets.data.model.event.GetSettlementEvent
import com.allelor.scaletickets.data.service.SettlementService
import com.allelor.scaletickets.view.BasePresenter
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** Shows the settlement the list handed over; refresh and retry fetch it again by its id. */
class SettlementDetailPresenter @Inject constructor(
    private val view: ISettlementDetailView,
    private val service: SettlementService
) : BasePresenter() {
    /**
     * lateinit: refresh or retry throws if called before start has set it.
     */
    private lateinit var settlement: Settlement

    fun start(settlement: Settlement) {
        this.settlement = settlement
        view.setSettlement(settlement)
    }

    /**
     * Unlike retry, shows no progress before the request.
     */
    fun refresh() {
        service.getSettlement(settlement.id)
    }

    fun retry() {
        view.showProgress()
        service.getSettlement(settlement.id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: GetSettlementEvent) {
        // Cleared first so that re-registering does not deliver it again.
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        view.hideProgress()
        if (!isError(event, view, true)) {
            // !! requires a non-error event to carry a settlement; a null there throws.
            start(event.settlement!!)
        }
    }
}
