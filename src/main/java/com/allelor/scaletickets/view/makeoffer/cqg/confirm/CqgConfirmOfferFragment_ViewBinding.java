/*
 * Looks up each required widget in the fragment's inflated view tree and stores it in the matching
 * fragment field, then routes taps on the confirm button to the fragment's onConfirmClicked. The
 * constructor does all binding at once, and unbind undoes it by nulling every field and detaching
 * the click listener. unbind may run only once: the first call clears the target, so a second call
 * throws.
 */
package com.allelor.scaletickets.view.makeoffer.cqg.confirm;

import ag.quarevo.scaletickets.canby.R;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.dionsegijn.konfetti.KonfettiView;

public class CqgConfirmOfferFragment_ViewBinding implements Unbinder {
  private CqgConfirmOfferFragment target;

  /**
   * Holds the confirm button only so unbind can remove its click listener. It is set in the
   * constructor and cleared in unbind.
   */
  private View view7f08008a;

  public CqgConfirmOfferFragment_ViewBinding(final CqgConfirmOfferFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // class, and the quoted text names the field in that failure. Ids come from two resource
    // classes, the imported R and com.allelor.scaletickets.R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.konfettiView = Utils.findRequiredViewAsType(source, com.allelor.scaletickets.R.id.konfetti_view, "field 'konfettiView'", KonfettiView.class);
    target.tvType = Utils.findRequiredViewAsType(source, com.allelor.scaletickets.R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, com.allelor.scaletickets.R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDeliveryPeriod = Utils.findRequiredViewAsType(source, com.allelor.scaletickets.R.id.tv_delivery_period, "field 'tvDeliveryPeriod'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvCommodity = Utils.findRequiredViewAsType(source, R.id.tv_commodity, "field 'tvCommodity'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, com.allelor.scaletickets.R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvOfferExpiration = Utils.findRequiredViewAsType(source, R.id.tv_expiration, "field 'tvOfferExpiration'", TextView.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tvComments'", TextView.class);
    target.tvOfferToc = Utils.findRequiredViewAsType(source, com.allelor.scaletickets.R.id.tv_offer_toc, "field 'tvOfferToc'", TextView.class);
    target.cbAcceptToc = Utils.findRequiredViewAsType(source, com.allelor.scaletickets.R.id.cb_accept_toc, "field 'cbAcceptToc'", CheckBox.class);
    // The button is fetched once as a plain View, so that the same reference can be cast for the
    // field, kept for unbind, and given the listener.
    view = Utils.findRequiredView(source, com.allelor.scaletickets.R.id.btn_offer_confirm, "field 'btnConfirm' and method 'onConfirmClicked'");
    target.btnConfirm = Utils.castView(view, com.allelor.scaletickets.R.id.btn_offer_confirm, "field 'btnConfirm'", Button.class);
    view7f08008a = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap calls onConfirmClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CqgConfirmOfferFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.konfettiView = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvDeliveryPeriod = null;
    target.tvLocation = null;
    target.tvCommodity = null;
    target.tvQuantity = null;
    target.tvAccount = null;
    target.tvOfferExpiration = null;
    target.tvComments = null;
    target.tvOfferToc = null;
    target.cbAcceptToc = null;
    target.btnConfirm = null;

    // Detaching the listener drops the anonymous listener's reference to the fragment.
    view7f08008a.setOnClickListener(null);
    view7f08008a = null;
  }
}
