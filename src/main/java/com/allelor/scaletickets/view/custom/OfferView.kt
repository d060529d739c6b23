/*
 * Shows an offer summary card with a logo, offer number, location and stacked label/value fields
 * for commodity, quantity, price, status, expiration and delivery method. The view-detail button
 * passes the bound offer back through the caller's callback.
 */
package com.allelor.scaletickets.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.allelor.scaletickets.R
import com.allelor.scaletickets.data.model.IOffer
import com.allelor.scaletickets.utils.DateUtils
import com.allelor.scaletickets.utils.FormatUtils

import kotlinx.android.synthetic.main.view_offer.view.*

class OfferView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    init {
        if (attrs == null) {
            layoutParams =
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        inflate(context, R.layout.view_offer, this)
    }

    fun setup(offer: IOffer, onOfferSelected: (offer: IOffer) -> Unit) {
        // The expiration is formatted first so valueOrHide below can hide the field when it comes
        // back blank.
        val offerDate = DateUtils.formatMonthDayYear(offer.expiration)

        iv_company_logo.setImageResource(R.drawable.ic_logo)

        tv_offer_number.text = context.getString(R.string.offer_name, offer.id)

        tv_location_name.text = FormatUtils.valueOrDash(offer.location)

        sltv_commodity.setContent(FormatUtils.valueOrDash(offer.commodity))
        // A null quantity passes null rather than the text "null", leaving the dash fallback to
        // valueUomOrDash.
        sltv_quantity.setContent(FormatUtils.valueUomOrDash(offer.quantity?.toString(), offer.unitOfMeasure))
        sltv_price.setContent(FormatUtils.offerPriceFormat(offer.price))

        sltv_offer_status.setContent(offer.status)
        // Only expiration and delivery method hide when blank; the other fields always stay
        // visible.
        sltv_expiration.valueOrHide(offerDate)
        sltv_delivery_method.valueOrHide(offer.deliveryMethod)

        btn_view_detail.setOnClickListener {
            onOfferSelected.invoke(offer)
        }
    }

    // A null, empty or whitespace-only value such as "  " sets the field to GONE. Otherwise
    // VISIBLE is set explicitly so a field hidden by an earlier setup reappears, and the content
    // is written in both cases.
    private fun StackedLabeledTextView.valueOrHide(value: String?) {
        visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
        setContent(value)
    }
}
