/*
 * Java form for an offer on a cash bid, driven by DtnCreateOfferPresenter through
 * IDtnCreateOfferView. ButterKnife binds the views in onCreateView, and onViewCreated starts the
 * presenter with the bid id, crop key and location from the arguments. The presenter then fills
 * the form through bindOfferOptions, bindLocationName and bindOffer. Taps on offer type, delivery
 * method and expiration go to the presenter, and the start…Selection methods open pickers whose
 * answers go back to the presenter and return through the setters. The getters let the presenter
 * read the entries back, the show…Error methods mark one field each, and each setter clears its
 * field's error.
 */
package com.allelor.scaletickets.view.makeoffer.dtn.create;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Consumer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allelor.module_commons.utils.IntentFactory;
import com.allelor.scaletickets.R;
import com.allelor.scaletickets.data.model.BasicEntity;
import com.allelor.scaletickets.data.model.DtnMakeOffer;
import com.allelor.scaletickets.data.model.DtnOffer;
import com.allelor.scaletickets.data.model.LocationInfo;
import com.allelor.scaletickets.data.model.OfferOptions;
import com.allelor.scaletickets.data.model.event.StartFragmentEvent;
import com.allelor.scaletickets.data.utils.compat.CreateOffersCompat;
import com.allelor.scaletickets.utils.DateUtils;
import com.allelor.scaletickets.utils.FormatUtils;
import com.allelor.scaletickets.view.BaseFragment;
import com.allelor.scaletickets.view.IBasePresenter;
import com.allelor.scaletickets.view.custom.StackedLabeledTextView;
import com.allelor.scaletickets.view.makeoffer.cqg.confirm.CqgConfirmOfferFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.parceler.Parcels;

/**
 * The form of an offer on a bid of the app's own (DTN) cash bids, started with CreateOffersCompat's extras as its
 * arguments. The offer is made for the account the options name (the server's choice for the user); submit is
 * enabled once the terms are accepted.
 */
public class DtnCreateOfferFragment extends BaseFragment implements IDtnCreateOfferView {

  @BindView(ag.quarevo.scaletickets.canby.R.id.toolbar) Toolbar toolbar;
  @BindView(ag.quarevo.scaletickets.canby.R.id.tv_location_name) TextView tvLocationName;
  @BindView(ag.quarevo.scaletickets.canby.R.id.sltv_commodity) StackedLabeledTextView sltvCommodity;
  @BindView(R.id.sltv_delivery_period) StackedLabeledTextView sltvDeliveryPeriod;
  @BindView(R.id.sltv_futures_month) StackedLabeledTextView sltvFuturesMonth;
  @BindView(R.id.sltv_cash_price) StackedLabeledTextView sltvCashPrice;
  @BindView(R.id.sltv_basis) StackedLabeledTextView sltvBasis;
  @BindView(R.id.sltv_futures_price) StackedLabeledTextView sltvFuturesPrice;
  @BindView(R.id.tv_offer_account) TextView tvAccount;
  @BindView(R.id.tv_offer_type) TextView tvOfferType;
  @BindView(R.id.et_offer_quantity) EditText etOfferQuantity;
  @BindView(R.id.tv_offer_uom) TextView tvOfferUom;
  @BindView(R.id.tv_offer_to) TextView tvOfferTo;
  @BindView(R.id.rg_offer_to) RadioGroup rgOfferTo;
  @BindView(R.id.rb_offer_to_buy) RadioButton rbOfferToBuy;
  @BindView(R.id.separator_offer_to_buy) View separatorBuy;
  @BindView(R.id.rb_offer_to_sell) RadioButton rbOfferToSell;
  @BindView(R.id.separator_offer_to_sell) View separatorSell;
  @BindView(R.id.et_offer_price) EditText etOfferPrice;
  @BindView(R.id.tv_offer_expiration) TextView tvOfferExpiration;
  @BindView(R.id.tv_offer_delivery_method) TextView tvDeliveryMethod;
  @BindView(R.id.et_offer_comments) EditText etComments;
  @BindView(R.id.tv_offer_toc) TextView tvOfferToc;
  @BindView(R.id.cb_accept_toc) CheckBox cbAcceptToc;
  @BindView(ag.quarevo.scaletickets.canby.R.id.btn_offer_submit) Button btnOfferSubmit;
  @BindView(ag.quarevo.scaletickets.canby.R.id.iv_company_logo) ImageView ivCompanyLogo;

  @Inject DtnCreateOfferPresenter presenter;

  /**
   * The info is unwrapped in onCreate, so it is set before onViewCreated starts the presenter and
   * before confirmOffer reads it.
   */
  private LocationInfo info;
  /**
   * Holds the chosen expiration as a value; the text view keeps only its formatted form. It is
   * null until setExpirationTime is first called.
   */
  private DateTime expirationDateTime;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    info = Parcels.unwrap(getArguments().getParcelable(CreateOffersCompat.INFO_OFFER_KEY));
    sendPageHit("Make Offer");
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_dtn_create_offer, container, false);
    // Binding must come before the toolbar and listener lines, because those fields stay null
    // until ButterKnife binds them.
    setUnbinder(ButterKnife.bind(this, v));

    toolbar.setTitle(R.string.title_make_offer);
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
    toolbar.setNavigationOnClickListener((view) -> getActivity().onBackPressed());
    ivCompanyLogo.setImageResource(R.drawable.ic_logo);
    // Any change of side clears the error that showOfferToValidationError puts on the "offer to"
    // label.
    rgOfferTo.setOnCheckedChangeListener((group, checkedId) -> tvOfferTo.setError(null));

    return v;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The first argument is passed as null, and the location id is passed as a string.
    presenter.start(null, getArguments().getString(CreateOffersCompat.CASH_BID_ID_KEY),
        getArguments().getString(CreateOffersCompat.CROP_OFFER_KEY), String.valueOf(info.getId()), info.getName());
  }

  @Override public void onResume() {
    super.onResume();
    presenter.onResume();
  }

  @Override public void onPause() {
    presenter.onPause();
    super.onPause();
  }

  @Override protected IBasePresenter getPresenter() {
    return presenter;
  }

  @Override protected void retry() {
    presenter.retry();
  }

  @Override public void bindOfferOptions(OfferOptions options, int maxQuantity) {
    sltvCommodity.setContent(FormatUtils.valueOrDash(options.getCommodity()));
    sltvDeliveryPeriod.setContent(FormatUtils.valueOrDash(DateUtils.formatMonthDayYear(options.getDeliveryStart()))
        + " - " + FormatUtils.valueOrDash(DateUtils.formatMonthDayYear(options.getDeliveryEnd())));
    sltvFuturesMonth.setContent(FormatUtils.valueOrDash(options.getFuturesMonth()));
    sltvCashPrice.setContent(FormatUtils.cashBidFormatOrDash(options.getCashPrice()));
    sltvBasis.setContent(FormatUtils.cashBidFormatOrDash(options.getBasis()));
    sltvFuturesPrice.setContent(FormatUtils.futurePriceFormat(options.getFuturesPrice()));
    // When the options have no account, the account label is cleared.
    tvAccount.setText(options.getAccount() == null ? null : options.getAccount().getName());
    tvOfferUom.setText(options.getUnitOfMeasure());
    // Keeps out any edit that would make the quantity more than an offer may have.
    etOfferQuantity.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
      // The filter rebuilds the text the edit would produce: the kept prefix, then the inserted
      // part, then the kept suffix. Returning null accepts the edit; returning "" drops the
      // insertion. A pure deletion has an empty source, so it goes through either way.
      String text = "" + dest.subSequence(0, dstart) + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
      // The limit of nine digits keeps parseInt within int range, and pasted non-digits are
      // refused. For example, with maxQuantity 5000, typing 5 after "40" gives 405 and is kept,
      // while typing 0 after "600" gives 6000 and is refused.
      return text.matches("\\d{0,9}") && (text.isEmpty() || Integer.parseInt(text) <= maxQuantity) ? null : "";
    }});
  }

  @Override public void bindLocationName(String locationName) {
    tvLocationName.setText(locationName);
  }

  @Override public void startOfferTypeSelection(List<BasicEntity> offerTypeOptions) {
    choose(offerTypeOptions, presenter::offerTypeSelected);
  }

  @Override public void startDeliveryMethodSelection(List<BasicEntity> deliveryMethodOptions) {
    choose(deliveryMethodOptions, presenter::deliveryMethodSelected);
  }

  /** A date, then a time of day; the date is no later than latest when that is still to come. */
  @Override public void startDateTimeSelection(DateTime latest) {
    DateTime now = DateTime.now();
    // The time dialog opens only after a date is picked. It is preset to the current hour and
    // minute, and false selects the 12-hour clock. Months are shifted by one because
    // DatePickerDialog counts from 0 and DateTime from 1.
    DatePickerDialog date = new DatePickerDialog(getContext(), (picker, year, month, day) ->
        new TimePickerDialog(getContext(), (clock, hour, minute) ->
            presenter.expirationTimeSelected(new DateTime(year, month + 1, day, hour, minute)),
            now.getHourOfDay(), now.getMinuteOfHour(), false).show(),
        now.getYear(), now.getMonthOfYear() - 1, now.getDayOfMonth());
    // A latest time that has already passed is not applied, so the picker then has no upper limit
    // at all.
    if (latest != null && latest.isAfter(now)) {
      date.getDatePicker().setMaxDate(latest.getMillis());
    }
    date.show();
  }

  @Override public void setOfferType(String offerType) {
    tvOfferType.setText(offerType);
    tvOfferType.setError(null);
  }

  @Override public void setDeliveryMethod(String deliveryMethod) {
    tvDeliveryMethod.setText(deliveryMethod);
    tvDeliveryMethod.setError(null);
  }

  @Override public int getQuantity() {
    String quantity = etOfferQuantity.getText().toString();
    // An empty field gives 0. The input filter keeps typed text to at most nine digits, so
    // parseInt does not overflow on typed input.
    return quantity.isEmpty() ? 0 : Integer.parseInt(quantity);
  }

  @Override public Double getOfferPrice() {
    try {
      // A blank or non-numeric price yields null instead of throwing: "" and "." give null, while
      // "4.5" gives 4.5.
      return Double.valueOf(etOfferPrice.getText().toString());
    } catch (NumberFormatException e) {
      return null;
    }
  }

  @Override public DtnMakeOffer.SideId getOfferSideId() {
    // Buy is checked first. Null means neither radio button is checked.
    if (rbOfferToBuy.isChecked()) return DtnMakeOffer.SideId.BUY;
    return rbOfferToSell.isChecked() ? DtnMakeOffer.SideId.SELL : null;
  }

  @Override public String getOfferType() {
    // This getter and the two below return the shown text, which is empty rather than null when
    // nothing has been chosen.
    return tvOfferType.getText().toString();
  }

  @Override public String getDeliveryMethod() {
    return tvDeliveryMethod.getText().toString();
  }

  @Override public String getExpirationTime() {
    return tvOfferExpiration.getText().toString();
  }

  @Override public DateTime getExpirationDateTime() {
    return expirationDateTime;
  }

  @Override public void setExpirationTime(DateTime selected) {
    // Keeps the DateTime and its formatted text in step, and clears any expiration error.
    expirationDateTime = selected;
    tvOfferExpiration.setText(DateUtils.formatExpirationTime(selected));
    tvOfferExpiration.setError(null);
  }

  @Override public String getComments() {
    return etComments.getText().toString();
  }

  /** Fills the form again with an offer made before (coming back from its confirmation). */
  @Override public void bindOffer(DtnMakeOffer offer, BasicEntity selectedType, BasicEntity selectedDeliveryMethod) {
    // A null quantity gives an empty field rather than the text "null".
    etOfferQuantity.setText(offer.getQuantity() == null ? "" : String.valueOf(offer.getQuantity()));
    etOfferPrice.setText(offer.getOfferPrice());
    // Both radio buttons are set from the side, so a null side leaves neither checked.
    rbOfferToBuy.setChecked(offer.getSideId() == DtnMakeOffer.SideId.BUY);
    rbOfferToSell.setChecked(offer.getSideId() == DtnMakeOffer.SideId.SELL);
    // Going through the setters also clears any earlier error on the type and delivery-method
    // fields.
    setOfferType(selectedType == null ? null : selectedType.getName());
    setDeliveryMethod(selectedDeliveryMethod == null ? null : selectedDeliveryMethod.getName());
    setExpirationTime(offer.getExpires());
    etComments.setText(offer.getComments());
  }

  /** The confirm screen shows the offer as the server lists offers and submits the one made here. */
  @Override public void confirmOffer(DtnMakeOffer offer, OfferOptions options) {
    BasicEntity account = options.getAccount();
    // Id 0 and the null arguments leave those fields unset. The account name shows a dash when the
    // options have no account. The delivery method's id comes from the offer, but its name is read
    // from the screen.
    DtnOffer proposed = new DtnOffer(0, info.getId(), info.getName(), null, options.getCommodity(),
        FormatUtils.valueOrDash(account == null ? null : account.getName()), offer.getQuantity(),
        options.getUnitOfMeasure(), null, null, offer.getOfferPrice(), offer.getDeliveryMethodId(), getDeliveryMethod(),
        null);
    // The account id falls back to null, as the name does above, when the options have no account.
    EventBus.getDefault().post(new StartFragmentEvent(CqgConfirmOfferFragment.newInstance(
        account == null ? null : account.getId(), null, info.getName(), proposed, offer)));
  }

  @Override public void showTocWebpage(String apiUrl) {
    // apiUrl is used as a prefix with no separator added, so it must end in "/" for the page path
    // to join onto it.
    startActivity(IntentFactory.openWebsite(apiUrl + "pages/terms?app-company=canby"));
  }

  @Override public void showOfferToValidationError() {
    // The error is set on the label because the radio group itself has no error text. The change
    // listener set in onCreateView clears it.
    tvOfferTo.setError(getString(R.string.offer_error_side));
  }

  @Override public void showQuantityValidationError() {
    etOfferQuantity.setError(getString(R.string.offer_error_quantity));
  }

  @Override public void showTypeValidationError() {
    tvOfferType.setError(getString(R.string.offer_error_type));
  }

  @Override public void showPriceValidationError() {
    etOfferPrice.setError(getString(R.string.offer_error_price));
  }

  @Override public void showDeliveryMethodError() {
    tvDeliveryMethod.setError(getString(R.string.offer_error_delivery_method));
  }

  @Override public void showExpirationTimeError() {
    tvOfferExpiration.setError(getString(R.string.offer_error_expiration));
  }

  @OnClick(R.id.tv_offer_type)
  public void onTypeClicked() {
    presenter.onSelectOfferType();
  }

  /** The unit is the options' own; a tap on it goes to the quantity it qualifies. */
  @OnClick(R.id.tv_offer_uom)
  public void onUomClicked() {
    showKeyboard(etOfferQuantity);
  }

  @OnClick(R.id.tv_offer_expiration)
  public void onExpirationClicked() {
    presenter.onSelectExpirationTime();
  }

  @OnClick(R.id.tv_offer_delivery_method)
  public void onDeliveryMethodClicked() {
    presenter.onSelectDeliveryMethod();
  }

  @OnClick(R.id.tv_offer_toc)
  public void onTocClicked() {
    presenter.onViewToc();
  }

  @OnCheckedChanged(R.id.cb_accept_toc)
  public void onAcceptTocCheckChanged(boolean checked) {
    // Submit's enabled state follows the checkbox alone, not the entries, and unchecking disables
    // it again.
    btnOfferSubmit.setEnabled(checked);
  }

  @OnClick(ag.quarevo.scaletickets.canby.R.id.btn_offer_submit)
  public void onOfferSubmitClick() {
    presenter.onSubmitOffer();
  }

  /**
   * Names are listed in the options' order, so the dialog's index picks the matching entity.
   */
  private void choose(List<BasicEntity> options, Consumer<BasicEntity> onChosen) {
    List<String> names = new ArrayList<>();
    for (BasicEntity option : options) {
      names.add(option.getName());
    }
    new MaterialDialog.Builder(getContext())
        .items(names)
        .itemsCallback((dialog, view, which, text) -> onChosen.accept(options.get(which)))
        .show();
  }
}
