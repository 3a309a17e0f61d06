/*
 * Sets DynamicTab's rvHead to the RecyclerView with id rv_head found in the source view, and sets
 * it back to null on unbind. The lookup fails if that view is absent or has another type.
 */
package com.ralvefen.spring.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvefen.spring.R;

public class DynamicTab_ViewBinding implements Unbinder {
  private DynamicTab target;

  @UiThread
  public DynamicTab_ViewBinding(DynamicTab target, View source) {
    this.target = target;

    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicTab target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHead = null;
  }
}
