/*
 * Titles the list from the config's WALLET feature and builds one adapter row per settlement. A
 * tap calls the presenter's navToDetail, which calls back into navToSettlementDetail. That posts a
 * StartFragmentEvent carrying the detail fragment for that settlement.
 */
package com.allelor.scaletickets.view.settlement.list

import com.allelor.scaletickets.R
import com.allelor.scaletickets.data.model.AnalyticsEvents
import com.allelor.scaletickets.data.model.Settlement
import com.allelor.scaletickets.data.model.event.StartFragmentEvent
import com.allelor.scaletickets.utils.ConfigUtils
import com.allelor.scaletickets.utils.DateUtils
import com.allelor.scaletickets.utils.FormatUtils
import com.allelor.scaletickets.view.LabelValueAdapter
import com.allelor.scaletickets.view.SimpleListFragment
import com.allelor.scaletickets.view.settlement.detail.SettlementDetailFragment
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/** The user's settlements, one row each: its commodity and the day it was settled; a tap opens one. */
class SettlementListFragment :
    SimpleListFragment<Settlement, SettlementListPresenter>("Settlements", R.string.empty_state_settlements),
    ISettlementListView {
    @field:Inject
    lateinit var analytics: AnalyticsEvents

    override fun title() = ConfigUtils.getTitleForFeature(ConfigUtils.Feature.WALLET)

    /**
     * The bound reference presenter::navToDetail captures the presenter when the adapter is
     * created, so the presenter must be set by then.
     */
    override fun createAdapter() = LabelValueAdapter<Settlement>(presenter::navToDetail) { settlement, label, value ->
        label.text = FormatUtils.valueOrDash(settlement.commodityName)
        value.text = FormatUtils.valueOrDash(DateUtils.formatMonthDayYear(settlement.settledAt))
    }

    override fun navToSettlementDetail(settlement: Settlement) {
        // Navigation is handed to whichever StartFragmentEvent subscriber performs the fragment
        // change.
        EventBus.getDefault().post(StartFragmentEvent(SettlementDetailFragment.newInstance(settlement)))
    }
}
