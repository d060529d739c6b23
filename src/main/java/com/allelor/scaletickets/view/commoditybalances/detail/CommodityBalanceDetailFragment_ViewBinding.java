/*
 * Binds the four CommodityBalanceDetailFragment view fields to views found by id in the inflated
 * layout, and clears them again on unbind.
 */
package com.allelor.scaletickets.view.commoditybalances.detail;

import ag.quarevo.scaletickets.canby.R;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CommodityBalanceDetailFragment_ViewBinding implements Unbinder {
  private CommodityBalanceDetailFragment target;

  public CommodityBalanceDetailFragment_ViewBinding(CommodityBalanceDetailFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with the id is missing or is not of the given type,
    // so the layout must contain all four views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'emptyContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CommodityBalanceDetailFragment target = this.target;
    // A second unbind fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views that belong to the torn-down
    // layout.
    target.toolbar = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.emptyContainer = null;
  }
}
