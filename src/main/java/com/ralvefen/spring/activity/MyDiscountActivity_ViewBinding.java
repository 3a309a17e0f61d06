/*
 * Finds the tab layout and view pager of a MyDiscountActivity by id and assigns them to its
 * fields, which the activity then uses in afterSetContentView. unbind() clears both and can run
 * only once; a second call throws IllegalStateException.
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

public class MyDiscountActivity_ViewBinding implements Unbinder {
  private MyDiscountActivity target;

  @UiThread
  public MyDiscountActivity_ViewBinding(MyDiscountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDiscountActivity_ViewBinding(MyDiscountActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing or is not a TabLayout.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDiscountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
