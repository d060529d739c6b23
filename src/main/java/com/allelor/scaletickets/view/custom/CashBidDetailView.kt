/*
 * Shows one cash bid. The layout is inflated into this LinearLayout when the view is built, and
 * setup then fills its text views from an ICashBid and wires the make-offer button to the caller's
 * callback. Nothing shows data until setup runs, and getColorId picks the colour of the futures
 * change from its sign.
 */
package com.allelor.scaletickets.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.allelor.scaletickets.R
import com.allelor.scaletickets.data.model.ICashBid
import com.allelor.scaletickets.data.utils.compat.CreateOffersCompat
import com.allelor.scaletickets.utils.FormatUtils
import kotlinx.android.synthetic.main.view_cash_bid_detail.view.*

class CashBidDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Layout params are set only when the view is built in code without attributes; a view
    // inflated from XML gets its params from the parent layout.
    init {
        if (attrs == null) {
            layoutParams =
                FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        inflate(context, R.layout.view_cash_bid_detail, this)
    }

    fun setup(cashBid: ICashBid, isUserLoggedIn: Boolean, onMakeOffer: (ICashBid) -> Unit) {
        btn_make_offer.visibility =
            if (CreateOffersCompat.showMakeOffersCashBidDetail()) View.VISIBLE else View.GONE
        btn_make_offer.setOnClickListener { onMakeOffer(cashBid) }

        // A logged-out user only sees a dimmed button; the listener above still passes the bid to
        // onMakeOffer when tapped.
        if (!isUserLoggedIn) {
            btn_make_offer.alpha = 0.5f
        }

        tv_description.text = cashBid.description

        tv_collapsed_bid.text = FormatUtils.cashBidFormatOrDash(cashBid.currentBid)
        tv_collapsed_basis.text = FormatUtils.cashBidFormatOrDash(cashBid.basisPrice)

        tv_symbol.text = FormatUtils.valueOrDash(cashBid.symbol)
        tv_futures_price.text = FormatUtils.futurePriceFormat(cashBid.futuresPrice)
        tv_futures_change.text = FormatUtils.futurePriceFormat(cashBid.futuresChange)
        tv_futures_change.setTextColor(
            ContextCompat.getColor(context, getColorId(cashBid.futuresChangeSign))
        )
    }

    // A null sign counts as 0 and gets dark_text; for example 3 gives green and -1 gives red.
    private fun getColorId(sign: Int?): Int {
        val signValue = sign ?: 0

        return when {
            signValue > 0 -> R.color.positive_change_green
            signValue < 0 -> R.color.negative_change_red
            else -> R.color.dark_text
        }
    }
}
