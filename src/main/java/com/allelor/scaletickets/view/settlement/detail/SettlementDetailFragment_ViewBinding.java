/*
 * Attaches a SettlementDetailFragment's four view fields to views found in an inflated layout, and
 * detaches them again. The constructor looks up each id in source and casts the view to the
 * field's type. unbind sets every field back to null and may be called only once.
 */
package com.allelor.scaletickets.view.settlement.detail;

import ag.quarevo.scaletickets.canby.R;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettlementDetailFragment_ViewBinding implements Unbinder {
  private SettlementDetailFragment target;

  public SettlementDetailFragment_ViewBinding(SettlementDetailFragment target, View source) {
    this.target = target;

    // Throws if the id is not in the layout or the view has a different type; the quoted field
    // name is used in the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'vgEmpty'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SettlementDetailFragment target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call reaches the exception above.
    this.target = null;

    target.toolbar = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.vgEmpty = null;
  }
}
