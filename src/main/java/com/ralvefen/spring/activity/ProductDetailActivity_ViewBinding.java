/*
 * Attaches a ProductDetailActivity to its layout by storing twenty-eight views in its fields,
 * including a custom pager, a tab indicator, a star bar and a circular image. Five of them also
 * get click listeners: collection, iv_shop_car, tv_buy_now, tv_add_shop_car and flayout_all. All
 * five forward to the single onViewClicked, which must branch on the view it gets. unbind() nulls
 * all twenty-eight fields and then detaches the five listeners through views saved in this
 * binding.
 */
package com.ralvefen.spring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvefen.spring.R;
import com.ralvefen.spring.widget.CircleImageView;
import com.ralvefen.spring.widget.MyViewPager;
import com.ralvefen.spring.widget.StarBar;
import com.ralvefen.spring.widget.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds ProductDetailActivity's views and routes their taps to onViewClicked.
 * unbind() works only once and undoes both.
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  /**
   * Five saved clickable views, one per listener. unbind() reads them after the activity's fields
   * are already null.
   */
  private View collectionView;

  private View flayoutAllView;

  private View ivShopCarView;

  private View tvBuyNowView;

  private View tvAddShopCarView;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // ll_title is cast to FrameLayout here. If the layout declares another type for it, castView
    // throws while binding.
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", FrameLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // vpDetail must be the app's MyViewPager and tabs a MagicIndicator. A plain ViewPager or
    // another indicator in the layout would fail the type check.
    target.vpDetail = Utils.findRequiredViewAsType(source, R.id.vp_detail, "field 'vpDetail'", MyViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", MagicIndicator.class);
    target.mCentryImage = Utils.findRequiredViewAsType(source, R.id.centryImage, "field 'mCentryImage'", ImageView.class);
    // Untyped lookup first, so the one view serves as both the collection field and the tap
    // target.
    view = Utils.findRequiredView(source, R.id.collection, "field 'collection' and method 'onViewClicked'");
    target.collection = Utils.castView(view, R.id.collection, "field 'collection'", ImageView.class);
    collectionView = view;
    // Each listener captures the final target. The debouncing base class suppresses taps that
    // arrive before the main thread has processed the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mLeastbuy = Utils.findRequiredViewAsType(source, R.id.leastbuy, "field 'mLeastbuy'", TextView.class);
    // mFlayoutShopCar is bound as a RelativeLayout even though its id begins with flayout. The
    // type here must match what the layout declares.
    target.mFlayoutShopCar = Utils.findRequiredViewAsType(source, R.id.flayout_shop_car, "field 'mFlayoutShopCar'", RelativeLayout.class);
    // iv_shop_car, tv_buy_now and tv_add_shop_car are bound one after another and all go to
    // onViewClicked; the handler tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "field 'ivShopCar' and method 'onViewClicked'");
    target.ivShopCar = Utils.castView(view, R.id.iv_shop_car, "field 'ivShopCar'", ImageView.class);
    ivShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    tvBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shop_car, "field 'tvAddShopCar' and method 'onViewClicked'");
    target.tvAddShopCar = Utils.castView(view, R.id.tv_add_shop_car, "field 'tvAddShopCar'", TextView.class);
    tvAddShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSaveNum = Utils.findRequiredViewAsType(source, R.id.tv_save_num, "field 'tvSaveNum'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTrans = Utils.findRequiredViewAsType(source, R.id.tv_trans, "field 'tvTrans'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.circleImage = Utils.findRequiredViewAsType(source, R.id.circle_image, "field 'circleImage'", CircleImageView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    // starBar and circleImage use the app's own widget classes, so the layout must declare exactly
    // those classes.
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBar.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.evaluation = Utils.findRequiredViewAsType(source, R.id.evaluation, "field 'evaluation'", RelativeLayout.class);
    // Field allFlayout maps to id flayout_all and is the last view bound, after the evaluation
    // views.
    view = Utils.findRequiredView(source, R.id.flayout_all, "field 'allFlayout' and method 'onViewClicked'");
    target.allFlayout = Utils.castView(view, R.id.flayout_all, "field 'allFlayout'", FrameLayout.class);
    flayoutAllView = view;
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
    ProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeat call throws at the check above rather than touching the views
    // again.
    this.target = null;

    target.mLlTitle = null;
    target.titleBar = null;
    target.vpDetail = null;
    target.tabs = null;
    target.mCentryImage = null;
    target.collection = null;
    target.mName = null;
    target.mType = null;
    target.mPrice = null;
    target.mLeastbuy = null;
    target.mFlayoutShopCar = null;
    target.ivShopCar = null;
    target.tvBuyNow = null;
    target.tvAddShopCar = null;
    target.tvSaveNum = null;
    target.tvNum = null;
    target.tvTrans = null;
    target.tvPrice = null;
    target.tvEvaluate = null;
    target.mTvTime = null;
    target.mTvMobile = null;
    target.tvType = null;
    target.circleImage = null;
    target.tvMark = null;
    target.starBar = null;
    target.rvImage = null;
    target.evaluation = null;
    target.allFlayout = null;

    // Listeners are removed only after all fields are cleared. This uses the views kept here,
    // since the activity's fields are null by now.
    collectionView.setOnClickListener(null);
    collectionView = null;
    flayoutAllView.setOnClickListener(null);
    flayoutAllView = null;
    ivShopCarView.setOnClickListener(null);
    ivShopCarView = null;
    tvBuyNowView.setOnClickListener(null);
    tvBuyNowView = null;
    tvAddShopCarView.setOnClickListener(null);
    tvAddShopCarView = null;
  }
}
