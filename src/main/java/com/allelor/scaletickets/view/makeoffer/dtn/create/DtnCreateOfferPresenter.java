/*
 * Drives the create-offer form. start loads the offer options once, the view's pickers are filled
 * from those options, and submit validates the form, builds a DtnMakeOffer and hands it to the
 * view for confirmation. Option loading is asynchronous: start asks the service, and the result
 * comes back as a sticky GetOfferOptionsEvent that onEvent handles. Because the @State fields
 * survive recreation, a restarted presenter whose options were restored skips the request and
 * rebinds directly.
 */
package com.allelor.scaletickets.view.makeoffer.dtn.create;

import android.text.TextUtils;

import com.evernote.android.state.State;
import com.allelor.scaletickets.data.model.BasicEntity;
import com.allelor.scaletickets.data.model.DtnMakeOffer;
import com.allelor.scaletickets.data.model.OfferOptions;
import com.allelor.scaletickets.data.model.event.GetOfferOptionsEvent;
import com.allelor.scaletickets.data.service.StwOfferService;
import com.allelor.scaletickets.modules.names.StwEndpoint;
import com.allelor.scaletickets.view.BasePresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class DtnCreateOfferPresenter extends BasePresenter {

  /**
   * Upper limit handed to the view along with the options; the presenter's own validation checks
   * only the lower bound.
   */
  private static final int MAX_QUANTITY = 1000000;

  private final StwOfferService service;
  private final IDtnCreateOfferView view;
  private final String apiUrl;

  @State BasicEntity account;
  @State String cashBidId;
  @State String cropId;
  @State String locationId;
  @State String locationName;

  @State DtnMakeOffer offer;

  @State OfferOptions offerOptions;
  @State BasicEntity selectedType;
  @State BasicEntity selectedDeliveryMethod;
  @State BasicEntity selectedSide;
  @State BasicEntity selectedAccountId;

  @Inject
  public DtnCreateOfferPresenter(IDtnCreateOfferView view, StwOfferService service, @StwEndpoint String apiUrl) {
    this.view = view;
    this.service = service;
    this.apiUrl = apiUrl;
  }

  public void start(BasicEntity account, String cashBidId, String cropId, String locationId, String locationName) {
    this.account = account;
    this.cashBidId = cashBidId;
    this.cropId = cropId;
    this.locationId = locationId;
    this.locationName = locationName;

    view.bindLocationName(locationName);

    // Null only before the first successful load. A failed load leaves it null, so retry sends a
    // new request.
    if (offerOptions == null) {
      view.showProgress();

      service.getOfferOptions(account, cashBidId, cropId, locationId);

    } else {
      // A previously submitted offer is rebound together with the selected type and delivery
      // method, since those selections are kept only here.
      showOfferOptions();

      if (offer != null) {
        view.bindOffer(offer, selectedType, selectedDeliveryMethod);
      }
    }
  }

  public void retry() {
    start(account, cashBidId, cropId, locationId, locationName);
  }

  /**
   * This handler and the next two read offerOptions, so they expect the options to be loaded
   * already.
   */
  public void onSelectOfferType() {
    view.startOfferTypeSelection(offerOptions.getOfferTypeOptions());
  }

  public void onSelectDeliveryMethod() {
    view.startDeliveryMethodSelection(offerOptions.getDeliveryMethodOptions());
  }

  public void onSelectExpirationTime() {
    view.startDateTimeSelection(offerOptions.getDeliveryEnd());
  }

  public void offerTypeSelected(BasicEntity type) {
    selectedType = type;
    view.setOfferType(type.getName());
  }

  public void deliveryMethodSelected(BasicEntity method) {
    selectedDeliveryMethod = method;
    view.setDeliveryMethod(method.getName());
  }

  public void expirationTimeSelected(DateTime dateTime) {
    view.setExpirationTime(dateTime);
  }

  public void onViewToc() {
    view.showTocWebpage(apiUrl);
  }

  /**
   * These ids are resolved before validation. A missing delivery method or account gives a null id
   * rather than an error.
   */
  public void onSubmitOffer() {
    String deliveryMethodId = selectedDeliveryMethod == null ? null : selectedDeliveryMethod.getId();
    String accountId = account != null ? account.getId() : null;

    if (validateFields()) {
      // cashBidId and the type id are parsed as longs, so a non-numeric value throws
      // NumberFormatException. The price Double is turned into text, so 12.5 becomes "12.5".
      final DtnMakeOffer offer = new DtnMakeOffer(cashBidId == null ? null : Long.parseLong(cashBidId), Long.parseLong(selectedType.getId()),
          String.valueOf(view.getOfferPrice()), view.getQuantity(), view.getOfferSideId(), accountId, deliveryMethodId,
          offerOptions.getDeliveryStart(), offerOptions.getDeliveryEnd(), view.getExpirationDateTime(),
          view.getComments());

      view.confirmOffer(offer, offerOptions);

      // Stored after confirmation is requested, so that after recreation start can rebind this
      // offer.
      this.offer = offer;
    }
  }

  /**
   * The checks run in a fixed order and stop at the first failure, so only one error shows at a
   * time. For example, with no type selected and a quantity of 0, only the type error appears.
   */
  private boolean validateFields() {
    if (selectedType == null) {
      view.showTypeValidationError();
      return false;
    }

    if (view.getQuantity() <= 0) {
      view.showQuantityValidationError();
      return false;
    }

    if (view.getOfferSideId() == null) {
      view.showOfferToValidationError();
      return false;
    }

    if (view.getOfferPrice() == null) {
      view.showPriceValidationError();
      return false;
    }

    if (TextUtils.isEmpty(view.getExpirationTime())) {
      view.showExpirationTimeError();
      return false;
    }

    if (TextUtils.isEmpty(view.getDeliveryMethod())) {
      view.showDeliveryMethodError();
      return false;
    }

    return true;
  }

  @Subscribe(sticky = true)
  public void onEvent(GetOfferOptionsEvent event) {
    // Removing the sticky event keeps a later subscriber from receiving the same options again.
    EventBus.getDefault().removeStickyEvent(event.getClass());

    view.hideProgress();
    // On error the method returns before storing anything, so offerOptions stays null.
    if (isError(event, view, true)) return;

    this.offerOptions = event.getOfferOptions().getItem();
    showOfferOptions();
  }

  private void showOfferOptions() {
    view.bindOfferOptions(offerOptions, MAX_QUANTITY);
  }
}
