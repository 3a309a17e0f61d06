/*
 * Connects PayOrderFragment to its layout: the constructor finds the RecyclerView with id rcl and
 * the TwinklingRefreshLayout with id trf and assigns them to mRcl and mRrf, and unbind clears both
 * fields.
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

public class PayOrderFragment_ViewBinding implements Unbinder {
  private PayOrderFragment target;

  @UiThread
  public PayOrderFragment_ViewBinding(PayOrderFragment target, View source) {
    this.target = target;

    target.mRcl = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'mRcl'", RecyclerView.class);
    target.mRrf = Utils.findRequiredViewAsType(source, R.id.trf, "field 'mRrf'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderFragment target = this.target;
    // Guards against a second unbind, because target is nulled after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcl = null;
    target.mRrf = null;
  }
}
