/*
 * Connects a MineFragment to its inflated layout: the constructor finds twelve views by id in
 * source and stores them in the fragment's fields, and unbind nulls them. Seven of them, the face
 * image and the six rows from orders to settings, also get tap listeners. All of these forward to
 * the one onViewClicked, which must therefore branch on the tapped view's id. Each tappable view
 * is also held in a private field so unbind can remove its listener.
 */
package com.ralvefen.spring.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvefen.spring.R;
import com.ralvefen.spring.widget.TitleBar;

/**
 * Binds MineFragment's views and routes their taps to onViewClicked.
 * unbind() works only once and undoes both.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on it.
   */
  private MineFragment target;

  /**
   * Kept apart from mIvFace because unbind nulls the fragment's field first and still needs the
   * view to detach its listener.
   */
  private View ivFaceView;

  private View llMyOrderView;

  private View llCollectView;

  private View llCouponView;

  private View llMyNewsView;

  private View llServiceView;

  private View llSettingView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the quoted field, if the id is absent or the view's class
    // does not match.
    target.mTb = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTb'", TitleBar.class);
    target.mRlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRlBg'", ImageView.class);
    // The untyped view is fetched first so the same reference can be cast into the field, saved in
    // ivFaceView and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_face, "field 'mIvFace' and method 'onViewClicked'");
    target.mIvFace = Utils.castView(view, R.id.iv_face, "field 'mIvFace'", ImageView.class);
    ivFaceView = view;
    // The debouncing listener filters rapid repeated taps before doClick forwards to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // Same pattern as the face image: field, saved view, listener; the five rows below repeat it.
    view = Utils.findRequiredView(source, R.id.ll_myOrder, "field 'mLlMyOrder' and method 'onViewClicked'");
    target.mLlMyOrder = Utils.castView(view, R.id.ll_myOrder, "field 'mLlMyOrder'", LinearLayout.class);
    llMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'mLlCollect' and method 'onViewClicked'");
    target.mLlCollect = Utils.castView(view, R.id.ll_collect, "field 'mLlCollect'", LinearLayout.class);
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'mLlCoupon' and method 'onViewClicked'");
    target.mLlCoupon = Utils.castView(view, R.id.ll_coupon, "field 'mLlCoupon'", LinearLayout.class);
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myNews, "field 'mLlMyNews' and method 'onViewClicked'");
    target.mLlMyNews = Utils.castView(view, R.id.ll_myNews, "field 'mLlMyNews'", LinearLayout.class);
    llMyNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'mLlService' and method 'onViewClicked'");
    target.mLlService = Utils.castView(view, R.id.ll_service, "field 'mLlService'", LinearLayout.class);
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'mLlSetting' and method 'onViewClicked'");
    target.mLlSetting = Utils.castView(view, R.id.ll_setting, "field 'mLlSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for display only, with no listener and so no private view field.
    target.mTvValidate = Utils.findRequiredViewAsType(source, R.id.tv_validate, "field 'mTvValidate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind finds target null and throws rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTb = null;
    target.mRlBg = null;
    target.mIvFace = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mLlMyOrder = null;
    target.mLlCollect = null;
    target.mLlCoupon = null;
    target.mLlMyNews = null;
    target.mLlService = null;
    target.mLlSetting = null;
    target.mTvValidate = null;

    // Each listener captured target, so clearing the listeners is what stops the views from
    // keeping the fragment reachable.
    ivFaceView.setOnClickListener(null);
    ivFaceView = null;
    llMyOrderView.setOnClickListener(null);
    llMyOrderView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llMyNewsView.setOnClickListener(null);
    llMyNewsView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
  }
}
