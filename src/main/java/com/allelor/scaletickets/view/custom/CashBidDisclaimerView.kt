/*
 * Fills a disclaimer block from the app config: text, two underlined link buttons and two images,
 * each hidden when its config value is missing. setup reads the config once and passes it to
 * setupText, setupImages and setupButtons in that order. Each click listener keeps that config
 * object and reads its link from it when tapped. setup throws if ConfigUtils.getConfig() returns
 * null.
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

class CashBidDisclaimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Params are set only for views built in code; XML inflation supplies them from the parent.
    init {
        if (attrs == null) {
            layoutParams =
                FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        inflate(context, R.layout.view_cash_bid_disclaimer, this)
    }

    fun setup() {
        val config = ConfigUtils.getConfig()!!.config
        container_disclaimer.visibility = View.VISIBLE

        // OR-ing the flag keeps the existing paint flags and adds underlining, so the buttons look
        // like links.
        btn_left_button.paintFlags = btn_left_button.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        btn_right_button.paintFlags = btn_right_button.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        setupText(config)
        setupImages(config)
        setupButtons(config)
    }

    private fun setupText(config: Config) {
        if (config.cashBidsDisclaimer.isNullOrEmpty()) {
            tv_disclaimer.visibility = View.GONE
        } else {
            tv_disclaimer.text = config.cashBidsDisclaimer
        }

        // A link button is shown only when its link has both display text and a URL; if the link
        // object is null or either value is null or empty, the button is hidden. The !! below is
        // reached only after this check has shown the link object is non-null.
        if (config.cashBidsDisclaimerLinkOne?.displayText.isNullOrEmpty() ||
            config.cashBidsDisclaimerLinkOne?.link.isNullOrEmpty()
        ) {
            btn_left_button.visibility = View.GONE
        } else {
            btn_left_button.text = config.cashBidsDisclaimerLinkOne!!.displayText
        }

        if (config.cashBidsDisclaimerLinkTwo?.displayText.isNullOrEmpty() ||
            config.cashBidsDisclaimerLinkTwo?.link.isNullOrEmpty()
        ) {
            btn_right_button.visibility = View.GONE
        } else {
            btn_right_button.text = config.cashBidsDisclaimerLinkTwo!!.displayText
        }
    }

    private fun setupImages(config: Config) {
        if (config.cashBidsDisclaimerImageUrl.isNullOrEmpty()) {
            iv_disclaimer_image.visibility = View.GONE
        } else {
            // The URL is passed through SquireQueryBuilder with height 48 and fit "fill" before
            // loading. Picasso then scales the image to fit inside 400 by 48 while keeping its
            // aspect ratio.
            val disclaimerImageUrl = SquireQueryBuilder(config.cashBidsDisclaimerImageUrl)
                .setHeight(48)
                .fit("fill")
                .build()
            Picasso.get()
                .load(disclaimerImageUrl)
                .centerInside()
                .resize(400, 48)
                .into(iv_disclaimer_image)
        }

        if (config.cashBidsDisclaimerImageUrl2.isNullOrEmpty()) {
            iv_disclaimer_image2.visibility = View.GONE
        } else {
            val disclaimerImageUrl2 = SquireQueryBuilder(config.cashBidsDisclaimerImageUrl2)
                .setHeight(48)
                .fit("fill")
                .build()
            // The second image is scaled to fit inside a 48 by 48 square instead.
            Picasso.get()
                .load(disclaimerImageUrl2)
                .centerInside()
                .resize(48, 48)
                .into(iv_disclaimer_image2)
        }
    }

    // Each listener checks its link again and does nothing when it is null or empty. This matters
    // most for the first image, which stays visible whenever its URL is set, even if its link
    // object or link is missing. The second image reads a plain string field, while the other
    // three read link from a nested object.
    private fun setupButtons(config: Config) {
        btn_left_button.setOnClickListener {
            val link =
                config.cashBidsDisclaimerLinkOne?.link
            if (link.isNullOrEmpty()) {
                return@setOnClickListener
            }
            context.startActivity(IntentFactory.openWebsite(link))
        }

        btn_right_button.setOnClickListener {
            val link =
                config.cashBidsDisclaimerLinkTwo?.link
            if (link.isNullOrEmpty()) {
                return@setOnClickListener
            }
            context.startActivity(IntentFactory.openWebsite(link))
        }

        iv_disclaimer_image2.setOnClickListener {
            val link = config.cashBidsDisclaimerImageLink2
            if (link.isNullOrEmpty()) {
                return@setOnClickListener
            }
            context.startActivity(IntentFactory.openWebsite(link))
        }

        iv_disclaimer_image.setOnClickListener {
            val link =
                config.cashBidsDisclaimerImageLink?.link
            if (link.isNullOrEmpty()) {
                return@setOnClickListener
            }
            context.startActivity(IntentFactory.openWebsite(link))
        }
    }
}
