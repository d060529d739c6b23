/*
 * Saves four fields of a CqgConfirmOfferFragment into a Bundle and restores them. Each field is
 * stored under its own name as the key and passed through a ParcelerBundler, so model types such
 * as ConfigLocation and DtnOffer, which the fragment otherwise wraps with Parcels, can be written.
 * save and restore use the same four keys that BUNDLERS registers, and the keys must stay matched
 * across all three places.
 */
package com.allelor.scaletickets.view.makeoffer.cqg.confirm;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.allelor.scaletickets.utils.ParcelerBundler;

import java.util.HashMap;

public class CqgConfirmOfferFragment$$StateSaver<T extends com.allelor.scaletickets.view.makeoffer.cqg.confirm.CqgConfirmOfferFragment> extends Injector.Object<T> {
  
  /**
   * Maps each saved field name to the bundler that converts it; the static block fills it before
   * HELPER is built from it.
   */
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  
  static {
      BUNDLERS.put("accountId", new ParcelerBundler());
      BUNDLERS.put("configLocation", new ParcelerBundler());
      BUNDLERS.put("locationName", new ParcelerBundler());
      BUNDLERS.put("offer", new ParcelerBundler());
  }

  private static final InjectionHelper HELPER = new InjectionHelper("com.allelor.scaletickets.view.makeoffer.cqg.confirm.CqgConfirmOfferFragment$$StateSaver", BUNDLERS);

  @Override
  public void save(T target, Bundle state) {
    HELPER.putWithBundler(state, "accountId", target.accountId);
    HELPER.putWithBundler(state, "configLocation", target.configLocation);
    HELPER.putWithBundler(state, "locationName", target.locationName);
    HELPER.putWithBundler(state, "offer", target.offer);
  }

  @Override
  public void restore(T target, Bundle state) {
    target.accountId = HELPER.getWithBundler(state, "accountId");
    target.configLocation = HELPER.getWithBundler(state, "configLocation");
    target.locationName = HELPER.getWithBundler(state, "locationName");
    target.offer = HELPER.getWithBundler(state, "offer");
  }
}
