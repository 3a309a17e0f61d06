/*
 * Sets EvaluateTab's rvEvaluate and trfreshlayout to the views with ids rv_evaluate and
 * trfreshlayout in the source view. Each view is required to exist with the stated type. unbind
 * clears both fields and drops the target reference.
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

public class EvaluateTab_ViewBinding implements Unbinder {
  private EvaluateTab target;

  @UiThread
  public EvaluateTab_ViewBinding(EvaluateTab target, View source) {
    this.target = target;

    target.rvEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_evaluate, "field 'rvEvaluate'", RecyclerView.class);
    target.trfreshlayout = Utils.findRequiredViewAsType(source, R.id.trfreshlayout, "field 'trfreshlayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateTab target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEvaluate = null;
    target.trfreshlayout = null;
  }
}
