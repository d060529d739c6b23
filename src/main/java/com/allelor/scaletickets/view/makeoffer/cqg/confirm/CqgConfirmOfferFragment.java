/*
 * Shows an offer for final review and submits it once the user accepts the terms. newInstance
 * packs the account id, location, offer and makeOffer into the arguments, and onCreate unpacks
 * them. onViewCreated passes the location name, offer and config location to presenter.start.
 * bindOffer, lockConfirmButton, unlockConfirm and showSuccessfulOfferSubmission are
 * ICqgConfirmOfferView callbacks that nothing here calls directly. The checkbox listener turns the
 * confirm button on and off, a tap sends makeOffer to the presenter, and success plays confetti
 * and then opens a dialog that cannot be dismissed without choosing a button.
 */
package com.allelor.scaletickets.view.makeoffer.cqg.confirm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allelor.scaletickets.R;
import com.allelor.scaletickets.data.model.ConfigLocation;
import com.allelor.scaletickets.data.model.DtnOffer;
import com.allelor.scaletickets.utils.FormatUtils;
import com.allelor.scaletickets.view.BaseFragment;
import com.allelor.scaletickets.view.IBasePresenter;
import com.allelor.scaletickets.view.offer.OfferActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Inject;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;

import org.parceler.Parcels;

public class CqgConfirmOfferFragment extends BaseFragment implements ICqgConfirmOfferView {

  static final String ACCOUNT_ID_KEY = "ACCOUNT_ID_KEY";
  static final String CONFIG_LOCATION_KEY = "CONFIG_LOCATION_KEY";
  static final String LOCATION_NAME_KEY = "LOCATION_NAME_KEY";
  static final String OFFER_KEY = "OFFER_KEY";
  static final String MAKE_OFFER_KEY = "MAKE_OFFER_KEY";

  @BindView(ag.quarevo.scaletickets.canby.R.id.toolbar) Toolbar toolbar;

  @BindView(ag.quarevo.scaletickets.canby.R.id.tv_location) TextView tvLocation;
  @BindView(ag.quarevo.scaletickets.canby.R.id.tv_commodity) TextView tvCommodity;
  @BindView(R.id.tv_price) TextView tvPrice;
  @BindView(R.id.tv_quantity) TextView tvQuantity;
  @BindView(R.id.tv_type) TextView tvType;
  @BindView(ag.quarevo.scaletickets.canby.R.id.tv_expiration) TextView tvOfferExpiration;
  @BindView(R.id.tv_delivery_period) TextView tvDeliveryPeriod;
  @BindView(ag.quarevo.scaletickets.canby.R.id.tv_account) TextView tvAccount;
  @BindView(ag.quarevo.scaletickets.canby.R.id.tv_comments) TextView tvComments;
  @BindView(R.id.konfetti_view) KonfettiView konfettiView;
  @BindView(R.id.tv_offer_toc) TextView tvOfferToc;
  @BindView(R.id.cb_accept_toc) CheckBox cbAcceptToc;
  @BindView(R.id.btn_offer_confirm) Button btnConfirm;

  @Inject CqgConfirmOfferPresenter presenter;

  String accountId;
  ConfigLocation configLocation;
  String locationName;
  DtnOffer offer;
  Parcelable makeOffer;

  /**
   * ConfigLocation and DtnOffer are wrapped with Parceler so they fit in a Bundle. onCreate
   * unwraps them using the same keys. makeOffer (a CqgMakeOffer or DtnMakeOffer) is what confirm
   * submits.
   */
  public static CqgConfirmOfferFragment newInstance(String accountId, ConfigLocation configLocation, String locationName, DtnOffer offer, Parcelable makeOffer) {
    Bundle args = new Bundle();
    args.putString(ACCOUNT_ID_KEY, accountId);
    args.putParcelable(CONFIG_LOCATION_KEY, Parcels.wrap(configLocation));
    args.putString(LOCATION_NAME_KEY, locationName);
    args.putParcelable(OFFER_KEY, Parcels.wrap(offer));
    args.putParcelable(MAKE_OFFER_KEY, makeOffer);
    CqgConfirmOfferFragment fragment = new CqgConfirmOfferFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    accountId = getArguments().getString(ACCOUNT_ID_KEY);
    configLocation = Parcels.unwrap(getArguments().getParcelable(CONFIG_LOCATION_KEY));
    offer = Parcels.unwrap(getArguments().getParcelable(OFFER_KEY));
    locationName = getArguments().getString(LOCATION_NAME_KEY);
    // makeOffer was stored as a plain Parcelable rather than wrapped, so it is read back without
    // Parcels.unwrap.
    makeOffer = getArguments().getParcelable(MAKE_OFFER_KEY);

    sendPageHit("Confirm Offer");
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_confirm_offer, container, false);
    setUnbinder(ButterKnife.bind(this, v));

    setupToolbar();
    setupCheckbox();

    return v;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The presenter starts here, after onCreateView has bound the views and set up the toolbar and
    // checkbox.
    presenter.start(locationName, offer, configLocation);
  }

  @Override public void onResume() {
    super.onResume();
    this.presenter.onResume();
  }

  @Override public void onPause() {
    // presenter.onPause runs before super.onPause, the mirror of onResume, where the presenter
    // resumes after super.onResume.
    this.presenter.onPause();
    super.onPause();
  }

  @Override public void hideProgress() {
    super.hideProgress();
  }

  @Override protected IBasePresenter getPresenter() {
    return presenter;
  }

  @Override public void bindOffer(String fullLocationName, DtnOffer offerEntity) {
    // Falls back to the offer's own location name when none was given
    String locationName = fullLocationName != null ? fullLocationName : offerEntity.getLocationName();
    tvLocation.setText(locationName);
    tvAccount.setText(offerEntity.getAccount());
    tvCommodity.setText(offerEntity.getCropName());
    String price = FormatUtils.priceFormatOrDash(offerEntity.getOfferPrice());
    tvPrice.setText(price);
    // The pattern has no fraction digits, and grouping follows the default locale. Example: in
    // en-US, quantity 12500 with uom "BU" gives "12,500 BU". A fractional quantity is rounded with
    // DecimalFormat's default half-even rule, so 1234.5 becomes "1,234".
    DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());
    formatter.applyPattern("#,###");
    String quantityLabel = formatter.format(offerEntity.getQuantity()) + " " + offerEntity.getQuantityUom();
    tvQuantity.setText(quantityLabel);
  }

  @Override public void showSuccessfulOfferSubmission(long id) {
    // The emitter runs from 50 px left of the view to 50 px past its right edge, at 50 px above
    // the top, so particles enter from just off the view. Directions cover 0 to 359 degrees, each
    // particle lives 1800 ms, and 40 particles per second are sent for 5000 ms.
    konfettiView.build()
      .addShapes(Shape.CIRCLE, Shape.RECT)
      .setDirection(0.0, 359.0)
      .setPosition(-50f, konfettiView.getWidth() + 50f, -50f, -50f)
      .setFadeOutEnabled(true)
      .addColors(
        ContextCompat.getColor(getContext(), R.color.brand_primary),
        ContextCompat.getColor(getContext(), R.color.brand_secondary),
        ContextCompat.getColor(getContext(), R.color.quarevo_brand_primary),
        ContextCompat.getColor(getContext(), R.color.quarevo_brand_secondary))
      .setSpeed(2f, 5f)
      .setTimeToLive(1800L)
      .streamFor(40, 5000L);
    // Back presses and outside touches cannot close the dialog, so the user must pick a button.
    // Both buttons finish the activity, and the negative one also opens OfferActivity.
    new MaterialDialog.Builder(getContext())
      .title(R.string.offer_submitted_title)
      .content(getString(R.string.offer_submitted_content, id))
      .cancelable(false)
      .canceledOnTouchOutside(false)
      .positiveText(android.R.string.ok)
      .negativeText(R.string.offer_submitted_view_offers)
      .onNegative((dialog, which) -> {
        // finish() only schedules the close, so the startActivity call after it still runs from
        // this fragment.
        getActivity().finish();
        startActivity(new Intent(getContext(), OfferActivity.class));
      })
      .onPositive((dialog, which) -> getActivity().finish())
      .build()
      .show();
  }

  @Override
  public void showSnackbarError(String errorMessage) {}

  @Override
  protected void retry() {}

  @Override public void lockConfirmButton() {
    // lockConfirmButton and unlockConfirm only change clickability, which is separate from the
    // enabled state that the checkbox listener sets. A tap reaches onConfirmClicked only while the
    // button is both enabled and clickable.
    btnConfirm.setClickable(false);
  }

  @Override public void unlockConfirm() {
    btnConfirm.setClickable(true);
  }

  @OnClick(R.id.btn_offer_confirm)
  public void onConfirmClicked() {
    presenter.onOfferConfirmed(makeOffer);
  }

  private void setupCheckbox() {
    // The listener fires only on later changes, so the button's state before the first toggle
    // comes from the layout.
    cbAcceptToc.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (isChecked) {
        btnConfirm.setEnabled(true);
      } else {
        btnConfirm.setEnabled(false);
      }
    });
  }

  private void setupToolbar() {
    toolbar.setTitle(R.string.title_confirm_offer);
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
    toolbar.setNavigationOnClickListener((view) -> getActivity().onBackPressed());
  }
}
