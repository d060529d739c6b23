package com.allelor.scaletickets.data.utils.compat

import android.content.Intent
import com.allelor.scaletickets.data.model.LocationInfo
import com.allelor.scaletickets.data.model.MarketSourceEnum
import com.allelor.scaletickets.utils.ConfigUtils
import com.allelor.scaletickets.view.BaseActivity
import com.allelor.scaletickets.view.makeoffer.cqg.CreateOfferActivity
import com.allelor.scaletickets.view.makeoffer.dtn.DtnCreateOfferActivity
import org.parceler.Parcels

/**
 * Starts the create-offer screen of the config's cash bid source: CQG's or the app's own (DTN). Offers on a crop
 * without a chosen bid are only made on CQG's screen; the DTN offer is made on one bid.
 */
object CreateOffersCompat {
    const val CASH_BID_ID_KEY = "CASH_BID_ID_KEY"
    const val CROP_OFFER_KEY = "CROP_OFFER_KEY"
    const val INFO_OFFER_KEY = "INFO_OFFER_KEY"

    private val isCqg: Boolean
        get() = ConfigUtils.getConfig()?.features?.cashBidsDataSource == MarketSourceEnum.CQG

    private val offersEnabled: Boolean
        get() = ConfigUtils.Feature.OFFERS.isEnabled

    fun showMakeOffersLocationCrop(): Boolean = offersEnabled && isCqg

    fun showMakeOffersCashBidDetail(): Boolean = offersEnabled

    fun startNewCreateOffersInstance(activity: BaseActivity, cashBidId: String?, cropId: String, info: LocationInfo) {
        val screen = if (isCqg) CreateOfferActivity::class.java else DtnCreateOfferActivity::class.java
        activity.startActivity(Intent(activity, screen)
            .putExtra(CASH_BID_ID_KEY, cashBidId)
            .putExtra(CROP_OFFER_KEY, cropId)
            .putExtra(INFO_OFFER_KEY, Parcels.wrap(info)))
    }
}
