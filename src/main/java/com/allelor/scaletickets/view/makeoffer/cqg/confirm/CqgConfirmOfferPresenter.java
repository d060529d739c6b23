/*
 * Drives the offer confirmation screen. start has the view show the proposed offer.
 * onOfferConfirmed locks the button, shows progress and hands the offer to StwOfferService. The
 * result arrives later as a sticky SubmitNewOfferEvent on the main thread, and the handler clears
 * it, restores the button and reports either the new offer id or the error message.
 */
package com.allelor.scaletickets.view.makeoffer.cqg.confirm;

import android.os.Parcelable;

import com.allelor.scaletickets.data.model.ConfigLocation;
import com.allelor.scaletickets.data.model.DtnOffer;
import com.allelor.scaletickets.data.model.event.SubmitNewOfferEvent;
import com.allelor.scaletickets.data.service.StwOfferService;
import com.allelor.scaletickets.view.BasePresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CqgConfirmOfferPresenter extends BasePresenter {

  private final ICqgConfirmOfferView view;
  private final StwOfferService service;

  private DtnOffer offer;
  private ConfigLocation configLocation;

  @Inject
  CqgConfirmOfferPresenter(ICqgConfirmOfferView view, StwOfferService service) {
    this.view = view;
    this.service = service;
  }

  public void start(String locationName, DtnOffer offer, ConfigLocation configLocation) {
    this.offer = offer;
    this.configLocation = configLocation;
    showProposedOffer(locationName, offer);
  }

  private void showProposedOffer(String locationName, DtnOffer offer) {
    view.bindOffer(locationName, offer);
  }

  /**
   * Locking before submitting keeps a second tap from sending the offer again while the request is
   * pending. The button is unlocked in onSubmitOfferEvent.
   */
  public void onOfferConfirmed(Parcelable makeOffer) {
    view.lockConfirmButton();
    view.showProgress();
    service.submitOffer(makeOffer);
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onSubmitOfferEvent(SubmitNewOfferEvent event) {
    // Removing the sticky event stops the same result from being delivered again to a later
    // subscriber.
    EventBus.getDefault().removeStickyEvent(event.getClass());
    view.hideProgress();
    view.unlockConfirm();

    if (!isError(event, view, true)) {
      // The id string is parsed as a number, for example "1042" becomes 1042L. A non-numeric id
      // throws NumberFormatException.
      view.showSuccessfulOfferSubmission(Long.parseLong(event.getNewOffer().getId()));
    } else {
      view.showNetworkError(event.getErrorMsg(), false);
    }
  }
}
