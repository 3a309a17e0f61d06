/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each view by id in
 * source and stores it in the matching fragment field, and unbind later nulls those fields. The
 * news frame and the "more" text also get tap listeners. Their views are kept in private fields so
 * that unbind can detach the listeners after the fragment's own fields are cleared. The views must
 * exist when the constructor runs, so it belongs after inflation, on the UI thread.
 */
package com.ralvefen.spring.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvefen.spring.R;
import com.ralvefen.spring.widget.MarqueeView;
import com.yyydjk.library.BannerLayout;

/**
 * Binds HomeFragment's views and routes their taps to onViewClicked.
 * unbind() works only once and undoes both.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind is detected.
   */
  private HomeFragment target;

  private View tvMoreView;

  private View flayoutNewsView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type, with the quoted
    // field name in the message.
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBannerLayout'", BannerLayout.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mParent'", NestedScrollView.class);
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'mMarqueeView'", MarqueeView.class);
    target.mHotOffers = Utils.findRequiredViewAsType(source, R.id.hot_offers, "field 'mHotOffers'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", TextView.class);
    // findRequiredView followed by castView, rather than one typed lookup, keeps the untyped view
    // for the listener and for flayoutNewsView.
    view = Utils.findRequiredView(source, R.id.flayout_news, "field 'mFlayoutNews' and method 'onViewClicked'");
    target.mFlayoutNews = Utils.castView(view, R.id.flayout_news, "field 'mFlayoutNews'", FrameLayout.class);
    flayoutNewsView = view;
    // Both listeners call the same onViewClicked, so the fragment must tell the news frame and the
    // "more" text apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newsLlayout = Utils.findRequiredViewAsType(source, R.id.llayout_news, "field 'newsLlayout'", LinearLayout.class);
    target.mMSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mMSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerLayout = null;
    target.mParent = null;
    target.mMarqueeView = null;
    target.mHotOffers = null;
    target.mRecyclerView = null;
    target.mEtSearch = null;
    target.mFlayoutNews = null;
    target.mSearch = null;
    target.mTvMore = null;
    target.newsLlayout = null;
    target.mMSwipeRefreshLayout = null;

    // Detaching the listeners drops the anonymous classes' hold on target, so the views no longer
    // reach the fragment.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    flayoutNewsView.setOnClickListener(null);
    flayoutNewsView = null;
  }
}
