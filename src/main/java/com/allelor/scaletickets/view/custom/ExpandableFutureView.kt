/*
 * Shows one futures contract as a card that toggles between a collapsed row with last price and
 * change and an expanded panel with all prices. The expanded flag lives on the
 * ExpandableViewCoupler, not in the view, so a view set up again with the same coupler keeps its
 * state. setup applies that state, fills the fields from coupler.item and makes card taps flip the
 * flag. Every state change, including the first one in setup, ends by calling refresh.
 */
package com.allelor.scaletickets.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.allelor.scaletickets.R
import com.allelor.scaletickets.data.model.ExpandableViewCoupler
import com.allelor.scaletickets.data.model.IFuture
import com.allelor.scaletickets.utils.DateUtils
import com.allelor.scaletickets.utils.FormatUtils
import kotlinx.android.synthetic.main.view_future_date.view.*

class ExpandableFutureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    // Params are set only when the view is built in code without attributes.
    init {
        if (attrs == null) {
            layoutParams =
                FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        inflate(context, R.layout.view_future_date, this)
    }

    fun setup(coupler: ExpandableViewCoupler<IFuture>, refresh: () -> Unit) {
        toggleExpandableData(coupler, refresh)

        // The tap flips the flag on the coupler before re-applying it, so the stored flag and the
        // shown state stay in step.
        cv_future_date.setOnClickListener {
            coupler.isExpanded = !coupler.isExpanded
            toggleExpandableData(coupler, refresh)
        }

        val future = coupler.item

        tv_date.text = DateUtils.formatDate(future.contractDate)
        tv_previous.text = FormatUtils.futurePriceFormat(future.previous)
        tv_open.text = FormatUtils.futurePriceFormat(future.open)
        tv_high.text = FormatUtils.futurePriceFormat(future.high)
        tv_low.text = FormatUtils.futurePriceFormat(future.low)
        tv_last.text = FormatUtils.futurePriceFormat(future.last)
        tv_collapsed_last.text = FormatUtils.futurePriceFormat(future.last, true)
        tv_close.text = FormatUtils.futurePriceFormat(future.close)
        tv_change.text = FormatUtils.changeFormat(future.change)
        tv_collapsed_change.text = FormatUtils.changeFormat(future.change)

        val sign = future.changeSign
        // Colours are set only when both change and sign are present; otherwise both texts keep
        // whatever colour they already had.
        if (future.change != null && sign != null) {
            tv_collapsed_change.setTextColor(
                ContextCompat.getColor(
                    context,
                    getColorId(sign)
                )
            )
            tv_change.setTextColor(ContextCompat.getColor(context, getColorId(sign)))
        }
    }

    private fun toggleExpandableData(coupler: ExpandableViewCoupler<IFuture>, refresh: () -> Unit) {
        last_change_bar.visibility = if (coupler.isExpanded) View.GONE else View.VISIBLE
        expanded_container.visibility = if (coupler.isExpanded) View.VISIBLE else View.GONE
        iv_arrow.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                if (coupler.isExpanded) R.drawable.ic_expand_less else R.drawable.ic_expand_more
            )
        )

        // refresh runs after every toggle, and once during setup before the fields are filled.
        refresh()
    }

    // Any positive sign gives green, any negative sign red, and 0 the dark text colour; for
    // example -2 gives red.
    private fun getColorId(sign: Int): Int {
        return when {
            sign > 0 -> R.color.positive_change_green
            sign < 0 -> R.color.negative_change_red
            else -> R.color.dark_text
        }
    }
}
