package com.allelor.scaletickets.view.cashbid

import android.os.Bundle
import com.allelor.scaletickets.view.NavDrawerActivity
import com.allelor.scaletickets.view.cashbid.location.CashBidLocationListFragment

/** The cash bids feature with the drawer: the company's locations, then a location's bids and a crop's. */
class CashPriceActivity : NavDrawerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startFragment(CashBidLocationListFragment())
        }
    }
}
