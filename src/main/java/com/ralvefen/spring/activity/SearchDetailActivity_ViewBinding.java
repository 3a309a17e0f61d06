/*
 * Binds SearchDetailActivity's title bar, hot-offers list, filter text, drawer layout and right
 * drawer. Taps on the filter text and on the right drawer both go to the same onViewClicked(View),
 * which gets the tapped view as its only way to tell the two apart. Both clickable views are also
 * kept in private fields, so unbind can remove their listeners after it clears the activity's
 * fields.
 */
package com.ralvefen.spring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvefen.spring.R;
import com.ralvefen.spring.widget.TitleBar;

/**
 * Binds SearchDetailActivity's views and routes their taps to onViewClicked.
 * unbind() works only once and undoes both.
 */
public class SearchDetailActivity_ViewBinding implements Unbinder {
  private SearchDetailActivity target;

  private View tvFilterView;

  private View rightDrawerView;

  @UiThread
  public SearchDetailActivity_ViewBinding(SearchDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDetailActivity_ViewBinding(final SearchDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mHotOffers = Utils.findRequiredViewAsType(source, R.id.hot_offers, "field 'mHotOffers'", RecyclerView.class);
    // One lookup serves both the field and the listener. The description names both uses, so a
    // missing id is reported against each of them.
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and throws with the field name if it is
    // not, instead of failing later with a ClassCastException.
    target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.right_drawer, "field 'mRightDrawer' and method 'onViewClicked'");
    target.mRightDrawer = Utils.castView(view, R.id.right_drawer, "field 'mRightDrawer'", LinearLayout.class);
    rightDrawerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDetailActivity target = this.target;
    // The first unbind sets target to null, so any second call throws here before it touches a
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mHotOffers = null;
    target.mTvFilter = null;
    target.mDrawerLayout = null;
    target.mRightDrawer = null;

    // Both listeners capture the activity, so leaving either one attached would keep the activity
    // reachable from its view after unbind.
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    rightDrawerView.setOnClickListener(null);
    rightDrawerView = null;
  }
}
