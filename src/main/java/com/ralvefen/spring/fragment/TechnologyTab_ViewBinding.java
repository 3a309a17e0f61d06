/*
 * Finds the RecyclerView with id rv_technology under the given root view and stores it in
 * TechnologyTab's rvTechnology, then clears it on unbind. unbind may run only once per binding.
 */
package com.ralvefen.spring.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvefen.spring.R;

public class TechnologyTab_ViewBinding implements Unbinder {
  private TechnologyTab target;

  @UiThread
  public TechnologyTab_ViewBinding(TechnologyTab target, View source) {
    this.target = target;

    target.rvTechnology = Utils.findRequiredViewAsType(source, R.id.rv_technology, "field 'rvTechnology'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TechnologyTab target = this.target;
    // target is nulled next, so a repeated unbind call throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTechnology = null;
  }
}
