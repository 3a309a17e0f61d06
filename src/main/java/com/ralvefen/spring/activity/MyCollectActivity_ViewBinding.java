/*
 * Binds a MyCollectActivity's title bar, recycler view and refresh layout, found by id in a view
 * tree, onto its fields, and nulls them again in unbind(). If a required id is absent or of
 * another type, the constructor throws instead of leaving a field null.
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
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds MyCollectActivity's views. unbind() works only once and clears the fields.
 */
public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    // Kept so that unbind() can reach the activity after construction.
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so any repeat call reports the bindings as already
    // cleared.
    this.target = null;

    target.titleBar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
