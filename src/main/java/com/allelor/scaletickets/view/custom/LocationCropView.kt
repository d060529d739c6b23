/*
 * Shows one crop as a card with its name, view-detail and make-offer buttons, and an expansion
 * container holding one LocationCropRowView per bid. setup wires the caller's callbacks, decides
 * make-offer visibility from CreateOffersCompat, dims that button for logged-out users and
 * rebuilds the bid rows.
 */
package com.allelor.scaletickets.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.allelor.scaletickets.R
import com.allelor.scaletickets.data.model.ICrop
import com.allelor.scaletickets.data.utils.compat.CreateOffersCompat

import kotlinx.android.synthetic.main.view_location_crop.view.*

class LocationCropView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        LinearLayout(context, attrs, defStyle) {

    init {
        if (attrs == null) {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT)

            // This is applied only to views built in code; XML-inflated views keep their XML
            // setting.
            clipToPadding = false
        }

        inflate(context, R.layout.view_location_crop, this)
    }

    fun setup(crop: ICrop, isUserLoggedIn: Boolean, onCropSelected: (crop: ICrop) -> Unit,
            onMakeOffer: (crop: ICrop) -> Unit) {
        btn_make_offer.visibility =
                if (CreateOffersCompat.showMakeOffersLocationCrop()) View.VISIBLE else View.GONE

        tv_crop.text = crop.name

        btn_view_detail.setOnClickListener {
            onCropSelected.invoke(crop)
        }

        btn_make_offer.setOnClickListener {
            onMakeOffer.invoke(crop)
        }

        // The dimmed button stays clickable, so onMakeOffer is still called and the caller decides
        // what a logged-out user gets.
        if (!isUserLoggedIn) {
            btn_make_offer.alpha = .5f
        } else {
            btn_make_offer.alpha = 1f
        }

        // Clearing first makes setup safe to repeat: a second call for a crop with 3 bids leaves 3
        // rows, not 6. A crop with no bids leaves the container empty.
        locations_expansion_container.removeAllViews()

        crop.bids.forEach {
            val bidView = LocationCropRowView(context).apply {
                setup(it)
            }
            locations_expansion_container.addView(bidView)
        }
    }
}
