/*
 * Saves and restores the fragment's companyPhone and companyWebsite strings in a Bundle under
 * fixed keys. It works through an InjectionHelper built with this class's name and an empty
 * bundler map. save and restore must use matching keys, so a key renamed in one must be renamed in
 * the other.
 */
package com.allelor.scaletickets.view.settings.settings;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class SettingsFragment$$StateSaver<T extends SettingsFragment> extends Injector.Object<T> {
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final InjectionHelper HELPER = new InjectionHelper("com.allelor.scaletickets.view.settings.settings.SettingsFragment$$StateSaver", BUNDLERS);

  @Override
  public void save(T target, Bundle state) {
    HELPER.putString(state, "companyPhone", target.companyPhone);
    HELPER.putString(state, "companyWebsite", target.companyWebsite);
  }

  @Override
  public void restore(T target, Bundle state) {
    target.companyPhone = HELPER.getString(state, "companyPhone");
    target.companyWebsite = HELPER.getString(state, "companyWebsite");
  }
}
