/*
 * ButterKnife binding for EsignListFragment: the constructor looks up the toolbar, bottom
 * navigation and view pager in the inflated root and assigns them to the fragment's fields, and
 * unbind clears those fields. Calling unbind a second time throws, because the target reference is
 * dropped on the first call.
 */
package com.allelor.scaletickets.view.esign;

import ag.quarevo.scaletickets.canby.R;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class EsignListFragment_ViewBinding implements Unbinder {
  private EsignListFragment target;

  public EsignListFragment_ViewBinding(EsignListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type. The view_pager id
    // comes from a different R class than the other two ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.allelor.scaletickets.R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EsignListFragment target = this.target;
    // The target is cleared before the fields are nulled, so any later unbind fails fast with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.bottomNavigationView = null;
    target.viewPager = null;
  }
}
