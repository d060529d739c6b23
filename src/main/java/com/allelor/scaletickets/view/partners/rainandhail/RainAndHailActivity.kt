package com.allelor.scaletickets.view.partners.rainandhail

import android.os.Bundle
import com.allelor.scaletickets.R
import com.allelor.scaletickets.utils.ConfigUtils
import com.allelor.scaletickets.view.BaseFeatureActivity
import kotlinx.android.synthetic.main.activity_rain_and_hail.*

/** The rain and hail data partner (the config's data push partners feature): its name and what it receives. */
class RainAndHailActivity : BaseFeatureActivity() {

    override fun getLayoutId(): Int = R.layout.activity_rain_and_hail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = ConfigUtils.getTitleForFeature(ConfigUtils.Feature.RAIN_AND_HAIL)
        toolbar.title = title
        tv_rain_and_hail_message.text = getString(R.string.rain_and_hail_message, title)
    }
}
