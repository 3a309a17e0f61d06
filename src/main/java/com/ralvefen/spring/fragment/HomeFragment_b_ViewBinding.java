/*
 * Connects a HomeFragment_b to its inflated layout. Five views are found by id in source and
 * stored in the fragment's fields. Only the "more" text gets a tap listener, which is forwarded to
 * onViewClicked. tvMoreView keeps that view so unbind can detach the listener after nulling the
 * fields.
 */
package com.ralvefen.spring.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvefen.spring.R;

/**
 * Binds HomeFragment_b's views and routes their taps to onViewClicked.
 * unbind() works only once and undoes both.
 */
public class HomeFragment_b_ViewBinding implements Unbinder {
  private HomeFragment_b target;

  private View tvMoreView;

  @UiThread
  public HomeFragment_b_ViewBinding(final HomeFragment_b target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is of another
    // type.
    target.mHotOffers = Utils.findRequiredViewAsType(source, R.id.hot_offers, "field 'mHotOffers'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mMSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mParent'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment_b target = this.target;
    // this.target is null only after an earlier unbind, so calling unbind twice throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHotOffers = null;
    target.mRecyclerView = null;
    target.mTvMore = null;
    target.mMSwipeRefreshLayout = null;
    target.mParent = null;

    // Removing the listener drops its captured reference to the fragment.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
