/*
 * Fills the shared cash-bid disclaimer layout with the futures disclaimer from the app config.
 * setup reads the config once and passes it to three helpers, which set the text, load up to two
 * images with Picasso and attach click handlers that open configured web links. Each text or image
 * element is hidden when its config value is null or empty. ConfigUtils must already hold a config
 * when setup runs, because the result is dereferenced with !!.
 */
package com.allelor.scaletickets.view.custom

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.allelor.module_commons.squire.SquireQueryBuilder
import com.allelor.module_commons.utils.IntentFactory
import com.allelor.scaletickets.R
import com.allelor.scaletickets.data.model.Config
import com.allelor.scaletickets.utils.ConfigUtils
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.view_cash_bid_disclaimer.view.*

class FuturesDisclaimerView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        LinearLayout(context, attrs, defStyle) {

    init {
        if (attrs == null) {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT)
        }
        inflate(context, R.layout.view_cash_bid_disclaimer, this)
    }

    fun setup() {
        // This throws if no config has been loaded yet, so the view must not be set up before
        // configuration is available.
        val config = ConfigUtils.getConfig()!!.config

        container_disclaimer.visibility = View.VISIBLE

        btn_left_button.paintFlags = btn_left_button.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        btn_right_button.paintFlags = btn_right_button.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The futures disclaimer has no links for the shared layout's two buttons.
        btn_left_button.visibility = View.GONE
        btn_right_button.visibility = View.GONE

        setupText(config)
        setupImages(config)
        setupButtons(config)
    }

    private fun setupText(config: Config) {
        // A whitespace-only disclaimer is not empty, so it is still shown.
        if (config.futuresDisclaimer.isNullOrEmpty()) {
            tv_disclaimer.visibility = View.GONE
        } else {
            tv_disclaimer.text = config.futuresDisclaimer
        }
    }

    private fun setupImages(config: Config) {
        if (config.futuresDisclaimerImageUrl.isNullOrEmpty()) {
            iv_disclaimer_image.visibility = View.GONE
        } else {
            // The image URL is built from the configured address by SquireQueryBuilder, with a
            // height of 48 and a fit of "fill".
            val imageUrl = SquireQueryBuilder(config.futuresDisclaimerImageUrl!!).setHeight(48)
                    .fit("fill").build()

            // The first image goes into a wide 400 by 48 box, and centerInside scales it to fit
            // within that box without cropping.
            Picasso.get().load(imageUrl).centerInside().resize(400, 48).into(iv_disclaimer_image)
        }

        if (config.futuresDisclaimerImageUrl2.isNullOrEmpty()) {
            iv_disclaimer_image2.visibility = View.GONE
        } else {
            val imageUrl = SquireQueryBuilder(config.futuresDisclaimerImageUrl2!!).setHeight(48)
                    .fit("fill").build()

            // The second image gets a 48 by 48 square instead of the wide banner box.
            Picasso.get().load(imageUrl).centerInside().resize(48, 48).into(iv_disclaimer_image2)
        }
    }

    private fun setupButtons(config: Config) {
        // Listeners are attached even when an image is hidden, and a tap with an empty link does
        // nothing. The second image opens futuresDisclaimerImageLink2, while the first image opens
        // futuresDisclaimerUrl.
        iv_disclaimer_image2.setOnClickListener {
            if (config.futuresDisclaimerImageLink2.isNullOrEmpty().not()) {
                context.startActivity(IntentFactory.openWebsite(config.futuresDisclaimerImageLink2))
            }
        }

        iv_disclaimer_image.setOnClickListener {
            if (config.futuresDisclaimerUrl.isNullOrEmpty().not()) {
                context.startActivity(IntentFactory.openWebsite(config.futuresDisclaimerUrl))
            }
        }
    }
}
