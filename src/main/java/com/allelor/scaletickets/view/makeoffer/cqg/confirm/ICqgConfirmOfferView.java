/*
 * Screen operations the confirm presenter calls: show the offer, lock and unlock confirmation, and
 * report the new offer's id.
 */
package com.allelor.scaletickets.view.makeoffer.cqg.confirm;

import com.allelor.scaletickets.data.model.DtnOffer;
import com.allelor.scaletickets.view.IBaseView;

public interface ICqgConfirmOfferView extends IBaseView {
    void bindOffer(String locationName, DtnOffer offer);
    void lockConfirmButton();
    void unlockConfirm();
    void showSuccessfulOfferSubmission(long id);
}
