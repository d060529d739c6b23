/*
 * Keeps the presenter's crop and location across Android state saving by writing both into a
 * Bundle under the keys "crop" and "info" and reading them back into the same fields. Each key is
 * paired in the static map with a ParcelerBundler, which the helper looks up by key, so the map,
 * save and restore must use matching keys.
 */
package com.allelor.scaletickets.view.cashbid.detail;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.allelor.scaletickets.data.model.ICrop;
import com.allelor.scaletickets.data.model.LocationInfo;
import com.allelor.scaletickets.utils.ParcelerBundler;

import java.util.HashMap;

public class CashBidDetailPresenter$$StateSaver<T extends CashBidDetailPresenter> extends Injector.Object<T> {

    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final InjectionHelper HELPER = new InjectionHelper("com.allelor.scaletickets.view.cashbid.detail.CashBidDetailPresenter$$StateSaver", BUNDLERS);

    static {
        BUNDLERS.put("crop", new ParcelerBundler<ICrop>());
        BUNDLERS.put("info", new ParcelerBundler<LocationInfo>());
    }

    // Uses the backing fields directly, so properties that were never set are saved and restored as null.
    @Override
    public void save(T target, Bundle state) {
        HELPER.putWithBundler(state, "crop", target.crop);
        HELPER.putWithBundler(state, "info", target.info);
    }

    @Override
    public void restore(T target, Bundle state) {
        // The casts rely on the helper returning, for each key, the type that ParcelerBundler was
        // registered with in the static block.
        target.crop = (ICrop) HELPER.getWithBundler(state, "crop");
        target.info = (LocationInfo) HELPER.getWithBundler(state, "info");
    }
}
