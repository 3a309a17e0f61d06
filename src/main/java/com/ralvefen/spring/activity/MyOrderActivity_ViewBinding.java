/*
 * Binds a MyOrderActivity's title bar, tab layout and view pager from a view tree onto its fields
 * and clears them in unbind(). These direct assignments from another class require the activity's
 * fields to be non-private. Each id must be present in the layout, or construction throws.
 */
package com.ralvefen.spring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvefen.spring.R;
import com.ralvefen.spring.widget.TitleBar;

/**
 * Binds MyOrderActivity's views. unbind() works only once and clears the fields.
 */
public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Uses the decor view, so call this only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    target.mTb = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTb'", TitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second unbind() ends up here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTb = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
