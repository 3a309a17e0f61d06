/*
 * Connects DoneOrderFragment's list and refresh-layout fields to the views found by ID in its
 * inflated layout, and clears them on unbind.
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

public class DoneOrderFragment_ViewBinding implements Unbinder {
  private DoneOrderFragment target;

  @UiThread
  public DoneOrderFragment_ViewBinding(DoneOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view is of another type, so the
    // layout must provide both views.
    target.mRcl = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'mRcl'", RecyclerView.class);
    target.mRrf = Utils.findRequiredViewAsType(source, R.id.trf, "field 'mRrf'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoneOrderFragment target = this.target;
    // A repeated unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcl = null;
    target.mRrf = null;
  }
}
