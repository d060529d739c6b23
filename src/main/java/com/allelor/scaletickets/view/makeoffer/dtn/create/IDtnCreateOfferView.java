/*
 * Contract between DtnCreateOfferPresenter and the screen. The presenter pushes options,
 * selections and errors through the setter and show methods. It reads the entered form values
 * through the getters when it validates the form and builds an offer.
 */
package com.allelor.scaletickets.view.makeoffer.dtn.create;

import com.allelor.scaletickets.data.model.BasicEntity;
import com.allelor.scaletickets.data.model.DtnMakeOffer;
import com.allelor.scaletickets.data.model.OfferOptions;
import com.allelor.scaletickets.view.IBaseView;

import java.util.List;

import org.joda.time.DateTime;

public interface IDtnCreateOfferView extends IBaseView {

  void bindOfferOptions(OfferOptions options, int maxQuantity);

  void bindLocationName(String locationName);

  void startOfferTypeSelection(List<BasicEntity> offerTypeOptions);

  void startDeliveryMethodSelection(List<BasicEntity> deliveryMethodOptions);

  void startDateTimeSelection(DateTime dateTime);

  void setOfferType(String offerType);

  void setDeliveryMethod(String deliveryMethod);

  /**
   * A value of zero or less fails the presenter's quantity check.
   */
  int getQuantity();

  /**
   * Null means no price was entered, and the presenter then shows the price error.
   */
  Double getOfferPrice();

  /**
   * Null fails the presenter's offer-to check.
   */
  DtnMakeOffer.SideId getOfferSideId();

  String getOfferType();

  String getDeliveryMethod();

  String getExpirationTime();

  DateTime getExpirationDateTime();

  void setExpirationTime(DateTime selected);

  String getComments();

  void bindOffer(DtnMakeOffer offer, BasicEntity selectedType, BasicEntity selectedDeliveryMethod);

  void confirmOffer(DtnMakeOffer offer, OfferOptions options);

  void showTocWebpage(String apiUrl);

  void showOfferToValidationError();

  void showQuantityValidationError();

  void showTypeValidationError();

  void showPriceValidationError();

  void showDeliveryMethodError();

  void showExpirationTimeError();

}
