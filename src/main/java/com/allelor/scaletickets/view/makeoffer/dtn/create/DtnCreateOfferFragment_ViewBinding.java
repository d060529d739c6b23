/*
 * Wires the create-offer screen's layout to DtnCreateOfferFragment. The constructor looks up each
 * required view in the inflated source, checks its type and stores it in the fragment's fields. It
 * also attaches listeners that forward clicks and the terms checkbox change to the fragment's
 * handler methods. Views that carry a listener are also kept in fields here, so unbind can detach
 * those listeners later. The constructor needs the layout to exist already, and unbind is meant to
 * run once when the views are torn down; a second call throws.
 */
package com.allelor.scaletickets.view.makeoffer.dtn.create;

import ag.quarevo.scaletickets.canby.R;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelor.scaletickets.view.custom.StackedLabeledTextView;

public class DtnCreateOfferFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets this to null, and that is how a repeated unbind
   * is detected.
   */
  private DtnCreateOfferFragment target;

  /**
   * This field and the six below hold the raw views that were given listeners, so unbind can
   * remove exactly those listeners even after the fragment's own fields are cleared.
   */
  private View tvOfferTypeView;

  private View tvOfferUomView;

  private View tvOfferExpirationView;

  private View tvDeliveryMethodView;

  private View tvOfferTocView;

  private View cbAcceptTocView;

  private View btnOfferSubmitView;

  /**
   * Runs the lookups in layout order. Any id missing from source makes the Utils lookup throw,
   * using the quoted description in its message, so a layout without one of these views fails here
   * rather than later with a null field.
   */
  public DtnCreateOfferFragment_ViewBinding(final DtnCreateOfferFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
    target.sltvCommodity = Utils.findRequiredViewAsType(source, R.id.sltv_commodity, "field 'sltvCommodity'", StackedLabeledTextView.class);
    target.sltvDeliveryPeriod = Utils.findRequiredViewAsType(source, com.allelor.scaletickets.R.id.sltv_delivery_period, "field 'sltvDeliveryPeriod'", StackedLabeledTextView.class);
    target.sltvFuturesMonth = Utils.findRequiredViewAsType(source, com.allelor.scaletickets.R.id.sltv_futures_month, "field 'sltvFuturesMonth'", StackedLabeledTextView.class);
    target.sltvCashPrice = Utils.findRequiredViewAsType(source, com.allelor.scaletickets.R.id.sltv_cash_price, "field 'sltvCashPrice'", StackedLabeledTextView.class);
    target.sltvBasis = Utils.findRequiredViewAsType(source, com.allelor.scaletickets.R.id.sltv_basis, "field 'sltvBasis'", StackedLabeledTextView.class);
    target.sltvFuturesPrice = Utils.findRequiredViewAsType(source, com.allelor.scaletickets.R.id.sltv_futures_price, "field 'sltvFuturesPrice'", StackedLabeledTextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, com.allelor.scaletickets.R.id.tv_offer_account, "field 'tvAccount'", TextView.class);
    // For views that also get a handler, the plain lookup runs first and castView then checks the
    // type. This lets the same View reference be both stored on the fragment and given a listener.
    view = Utils.findRequiredView(source, com.allelor.scaletickets.R.id.tv_offer_type, "field 'tvOfferType' and method 'onTypeClicked'");
    target.tvOfferType = Utils.castView(view, com.allelor.scaletickets.R.id.tv_offer_type, "field 'tvOfferType'", TextView.class);
    tvOfferTypeView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap calls onTypeClicked
    // only once; the other click handlers below behave the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClicked();
      }
    });
    target.etOfferQuantity = Utils.findRequiredViewAsType(source, com.allelor.scaletickets.R.id.et_offer_quantity, "field 'etOfferQuantity'", EditText.class);
    view = Utils.findRequiredView(source, com.allelor.scaletickets.R.id.tv_offer_uom, "field 'tvOfferUom' and method 'onUomClicked'");
    target.tvOfferUom = Utils.castView(view, com.allelor.scaletickets.R.id.tv_offer_uom, "field 'tvOfferUom'", TextView.class);
    tvOfferUomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUomClicked();
      }
    });
    target.tvOfferTo = Utils.findRequiredViewAsType(source, com.allelor.scaletickets.R.id.tv_offer_to, "field 'tvOfferTo'", TextView.class);
    // The radio group and its two buttons get no listener here, so nothing is forwarded to the
    // fragment when the user switches between buy and sell.
    target.rgOfferTo = Utils.findRequiredViewAsType(source, com.allelor.scaletickets.R.id.rg_offer_to, "field 'rgOfferTo'", RadioGroup.class);
    target.rbOfferToBuy = Utils.findRequiredViewAsType(source, com.allelor.scaletickets.R.id.rb_offer_to_buy, "field 'rbOfferToBuy'", RadioButton.class);
    // The separators are looked up without a type check because their fields only need a plain
    // View.
    target.separatorBuy = Utils.findRequiredView(source, com.allelor.scaletickets.R.id.separator_offer_to_buy, "field 'separatorBuy'");
    target.rbOfferToSell = Utils.findRequiredViewAsType(source, com.allelor.scaletickets.R.id.rb_offer_to_sell, "field 'rbOfferToSell'", RadioButton.class);
    target.separatorSell = Utils.findRequiredView(source, com.allelor.scaletickets.R.id.separator_offer_to_sell, "field 'separatorSell'");
    target.etOfferPrice = Utils.findRequiredViewAsType(source, com.allelor.scaletickets.R.id.et_offer_price, "field 'etOfferPrice'", EditText.class);
    view = Utils.findRequiredView(source, com.allelor.scaletickets.R.id.tv_offer_expiration, "field 'tvOfferExpiration' and method 'onExpirationClicked'");
    target.tvOfferExpiration = Utils.castView(view, com.allelor.scaletickets.R.id.tv_offer_expiration, "field 'tvOfferExpiration'", TextView.class);
    tvOfferExpirationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpirationClicked();
      }
    });
    view = Utils.findRequiredView(source, com.allelor.scaletickets.R.id.tv_offer_delivery_method, "field 'tvDeliveryMethod' and method 'onDeliveryMethodClicked'");
    target.tvDeliveryMethod = Utils.castView(view, com.allelor.scaletickets.R.id.tv_offer_delivery_method, "field 'tvDeliveryMethod'", TextView.class);
    tvDeliveryMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliveryMethodClicked();
      }
    });
    target.etComments = Utils.findRequiredViewAsType(source, com.allelor.scaletickets.R.id.et_offer_comments, "field 'etComments'", EditText.class);
    view = Utils.findRequiredView(source, com.allelor.scaletickets.R.id.tv_offer_toc, "field 'tvOfferToc' and method 'onTocClicked'");
    target.tvOfferToc = Utils.castView(view, com.allelor.scaletickets.R.id.tv_offer_toc, "field 'tvOfferToc'", TextView.class);
    tvOfferTocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTocClicked();
      }
    });
    // The terms checkbox uses a check-change listener rather than a click listener and passes the
    // new checked state straight to the fragment. It is not debounced, so every toggle is
    // forwarded.
    view = Utils.findRequiredView(source, com.allelor.scaletickets.R.id.cb_accept_toc, "field 'cbAcceptToc' and method 'onAcceptTocCheckChanged'");
    target.cbAcceptToc = Utils.castView(view, com.allelor.scaletickets.R.id.cb_accept_toc, "field 'cbAcceptToc'", CheckBox.class);
    cbAcceptTocView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onAcceptTocCheckChanged(p1);
      }
    });
    // The submit button is also debounced, which keeps a double tap from calling
    // onOfferSubmitClick twice.
    view = Utils.findRequiredView(source, R.id.btn_offer_submit, "field 'btnOfferSubmit' and method 'onOfferSubmitClick'");
    target.btnOfferSubmit = Utils.castView(view, R.id.btn_offer_submit, "field 'btnOfferSubmit'", Button.class);
    btnOfferSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOfferSubmitClick();
      }
    });
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind throws
    // IllegalStateException instead of clearing the fragment twice.
    DtnCreateOfferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment keeps no references to the views after they are
    // destroyed.
    target.toolbar = null;
    target.tvLocationName = null;
    target.sltvCommodity = null;
    target.sltvDeliveryPeriod = null;
    target.sltvFuturesMonth = null;
    target.sltvCashPrice = null;
    target.sltvBasis = null;
    target.sltvFuturesPrice = null;
    target.tvAccount = null;
    target.tvOfferType = null;
    target.etOfferQuantity = null;
    target.tvOfferUom = null;
    target.tvOfferTo = null;
    target.rgOfferTo = null;
    target.rbOfferToBuy = null;
    target.separatorBuy = null;
    target.rbOfferToSell = null;
    target.separatorSell = null;
    target.etOfferPrice = null;
    target.tvOfferExpiration = null;
    target.tvDeliveryMethod = null;
    target.etComments = null;
    target.tvOfferToc = null;
    target.cbAcceptToc = null;
    target.btnOfferSubmit = null;
    target.ivCompanyLogo = null;

    // Each listener is detached before the view reference is dropped. The listeners capture the
    // fragment, so leaving them in place would keep it reachable from the views. The checkbox is
    // cast back to CompoundButton because its stored type is View.
    tvOfferTypeView.setOnClickListener(null);
    tvOfferTypeView = null;
    tvOfferUomView.setOnClickListener(null);
    tvOfferUomView = null;
    tvOfferExpirationView.setOnClickListener(null);
    tvOfferExpirationView = null;
    tvDeliveryMethodView.setOnClickListener(null);
    tvDeliveryMethodView = null;
    tvOfferTocView.setOnClickListener(null);
    tvOfferTocView = null;
    ((CompoundButton) cbAcceptTocView).setOnCheckedChangeListener(null);
    cbAcceptTocView = null;
    btnOfferSubmitView.setOnClickListener(null);
    btnOfferSubmitView = null;
  }
}
