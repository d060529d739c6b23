package com.allelor.scaletickets.view.settlement.list

import com.allelor.scaletickets.data.model.Settlement
import com.allelor.scaletickets.view.IBaseView

interface ISettlementListView : IBaseView {
    /** Receives only non-empty lists. Empty results go to showEmptyState. */
    fun bindSettlements(settlements: List<Settlement>)
    fun showEmptyState()
    fun navToSettlementDetail(settlement: Settlement)
}
