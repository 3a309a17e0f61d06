/*
 * Connects ParamFragment to its layout: the constructor looks up the view with id rcl as a
 * RecyclerView and assigns it to mRcl, and unbind clears the field.
 */
package com.ralvefen.spring.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvefen.spring.R;

public class ParamFragment_ViewBinding implements Unbinder {
  private ParamFragment target;

  @UiThread
  public ParamFragment_ViewBinding(ParamFragment target, View source) {
    this.target = target;

    target.mRcl = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'mRcl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParamFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcl = null;
  }
}
