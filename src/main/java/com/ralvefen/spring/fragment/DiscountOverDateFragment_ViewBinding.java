/*
 * Connects DiscountOverDateFragment's list and refresh-layout fields to the views found by ID in
 * its inflated layout, and clears them on unbind.
 */
package com.ralvefen.spring.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvefen.spring.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class DiscountOverDateFragment_ViewBinding implements Unbinder {
  private DiscountOverDateFragment target;

  @UiThread
  public DiscountOverDateFragment_ViewBinding(DiscountOverDateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this ID is missing or has another type; the
    // refresh layout here is looked up under the refreshLayout ID.
    target.mRcl = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'mRcl'", RecyclerView.class);
    target.trf = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'trf'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountOverDateFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcl = null;
    target.trf = null;
  }
}
