/*
 * Binds AllTypesActivity's title bar and RecyclerView by id and nulls them again in unbind.
 */
package com.ralvefen.spring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvefen.spring.R;
import com.ralvefen.spring.widget.TitleBar;

public class AllTypesActivity_ViewBinding implements Unbinder {
  private AllTypesActivity target;

  @UiThread
  public AllTypesActivity_ViewBinding(AllTypesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllTypesActivity_ViewBinding(AllTypesActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.mTb = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTb'", TitleBar.class);
    target.mRcl = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'mRcl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTypesActivity target = this.target;
    // Clearing target first makes any further unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTb = null;
    target.mRcl = null;
  }
}
