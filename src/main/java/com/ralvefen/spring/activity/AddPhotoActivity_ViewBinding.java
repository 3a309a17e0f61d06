/*
 * Binds AddPhotoActivity's title bar and grid by id, using required lookups that throw during
 * construction on a missing or mistyped view. No click handlers are bound, so unbind only nulls
 * the two fields, and it throws if called twice.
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

public class AddPhotoActivity_ViewBinding implements Unbinder {
  private AddPhotoActivity target;

  @UiThread
  public AddPhotoActivity_ViewBinding(AddPhotoActivity target) {
    // The decor view root covers the whole content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPhotoActivity_ViewBinding(AddPhotoActivity target, View source) {
    this.target = target;

    target.mTb = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTb'", TitleBar.class);
    target.mRcl = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'mRcl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPhotoActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTb = null;
    target.mRcl = null;
  }
}
