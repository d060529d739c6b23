/*
 * A list of settlements plus navigation to one settlement's detail.
 */
package com.allelor.scaletickets.view.settlement.list

import com.allelor.scaletickets.data.model.Settlement
import com.allelor.scaletickets.view.ISimpleListView

interface ISettlementListView : ISimpleListView<Settlement> {
    fun navToSettlementDetail(settlement: Settlement)
}
