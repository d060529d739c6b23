package com.allelor.scaletickets.view.settlement.list

import com.allelor.scaletickets.data.model.Settlement

interface ISettlementListView : ISimpleListView<Settlement> {
    fun navToSettlementDetail(settlement: Settlement)
}
