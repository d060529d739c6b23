/*
 * Saves and restores the @State fields of DtnCreateOfferPresenter to and from a Bundle across
 * recreation. A static table maps each field name to a ParcelerBundler. save writes every field
 * under that name, and restore reads the same names back into the presenter, so the key strings in
 * the table, in save and in restore must stay identical.
 */
package com.allelor.scaletickets.view.makeoffer.dtn.create;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.allelor.scaletickets.data.model.BasicEntity;
import com.allelor.scaletickets.data.model.DtnMakeOffer;
import com.allelor.scaletickets.data.model.OfferOptions;
import com.allelor.scaletickets.utils.ParcelerBundler;

import java.util.HashMap;

public class DtnCreateOfferPresenter$$StateSaver<T extends DtnCreateOfferPresenter> extends Injector.Object<T> {

  /**
   * HELPER receives this map by reference, so the entries added in the static block below are
   * visible to it.
   */
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final InjectionHelper HELPER = new InjectionHelper(DtnCreateOfferPresenter$$StateSaver.class.getName(),
      BUNDLERS);

  static {
    // Every field goes through ParcelerBundler, including the plain Strings. selectedAccountId is
    // registered as a BasicEntity, which matches its declared type in the presenter.
    BUNDLERS.put("account", new ParcelerBundler<BasicEntity>());
    BUNDLERS.put("cashBidId", new ParcelerBundler<String>());
    BUNDLERS.put("cropId", new ParcelerBundler<String>());
    BUNDLERS.put("locationId", new ParcelerBundler<String>());
    BUNDLERS.put("locationName", new ParcelerBundler<String>());
    BUNDLERS.put("offer", new ParcelerBundler<DtnMakeOffer>());
    BUNDLERS.put("offerOptions", new ParcelerBundler<OfferOptions>());
    BUNDLERS.put("selectedAccountId", new ParcelerBundler<BasicEntity>());
    BUNDLERS.put("selectedDeliveryMethod", new ParcelerBundler<BasicEntity>());
    BUNDLERS.put("selectedSide", new ParcelerBundler<BasicEntity>());
    BUNDLERS.put("selectedType", new ParcelerBundler<BasicEntity>());
  }

  @Override
  public void save(T target, Bundle state) {
    HELPER.putWithBundler(state, "account", target.account);
    HELPER.putWithBundler(state, "cashBidId", target.cashBidId);
    HELPER.putWithBundler(state, "cropId", target.cropId);
    HELPER.putWithBundler(state, "locationId", target.locationId);
    HELPER.putWithBundler(state, "locationName", target.locationName);
    HELPER.putWithBundler(state, "offer", target.offer);
    HELPER.putWithBundler(state, "offerOptions", target.offerOptions);
    HELPER.putWithBundler(state, "selectedAccountId", target.selectedAccountId);
    HELPER.putWithBundler(state, "selectedDeliveryMethod", target.selectedDeliveryMethod);
    HELPER.putWithBundler(state, "selectedSide", target.selectedSide);
    HELPER.putWithBundler(state, "selectedType", target.selectedType);
  }

  /**
   * Assigns every field from the bundle, replacing whatever the presenter held before.
   */
  @Override
  public void restore(T target, Bundle state) {
    target.account = HELPER.getWithBundler(state, "account");
    target.cashBidId = HELPER.getWithBundler(state, "cashBidId");
    target.cropId = HELPER.getWithBundler(state, "cropId");
    target.locationId = HELPER.getWithBundler(state, "locationId");
    target.locationName = HELPER.getWithBundler(state, "locationName");
    target.offer = HELPER.getWithBundler(state, "offer");
    target.offerOptions = HELPER.getWithBundler(state, "offerOptions");
    target.selectedAccountId = HELPER.getWithBundler(state, "selectedAccountId");
    target.selectedDeliveryMethod = HELPER.getWithBundler(state, "selectedDeliveryMethod");
    target.selectedSide = HELPER.getWithBundler(state, "selectedSide");
    target.selectedType = HELPER.getWithBundler(state, "selectedType");
  }
}
