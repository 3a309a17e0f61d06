/*
 * Connects the confirm-order screen's views to the fields of a ConfirmOrderActivity by looking up
 * each resource id inside a source view, and routes clicks on three of them (the add-location
 * layout, the commit-order text and the coupons layout) to the activity's single onViewClicked
 * method. The constructor must run before the activity touches any bound field. unbind reverses
 * the work: it drops the target, sets every bound field back to null and detaches the three click
 * listeners. unbind may be called only once, because a second call throws IllegalStateException.
 */
package com.ralvefen.spring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvefen.spring.R;
import com.ralvefen.spring.widget.TitleBar;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind, where it becomes null to mark the bindings
   * as cleared.
   */
  private ConfirmOrderActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View rlayoutAddLocationView;

  private View tvCommitOrderView;

  /**
   * The coupons layout has no field on the activity, so this reference is the only way unbind can
   * reach it to detach its listener.
   */
  private View rlayoutCouponsView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tvReceiveName'", TextView.class);
    target.tvReceivePhone = Utils.findRequiredViewAsType(source, R.id.tv_receive_phone, "field 'tvReceivePhone'", TextView.class);
    target.tvReceiveLocation = Utils.findRequiredViewAsType(source, R.id.tv_receive_location, "field 'tvReceiveLocation'", TextView.class);
    target.rlayoutChooseLocation = Utils.findRequiredViewAsType(source, R.id.rlayout_choose_location, "field 'rlayoutChooseLocation'", RelativeLayout.class);
    target.locationImg = Utils.findRequiredViewAsType(source, R.id.location_img, "field 'locationImg'", ImageView.class);
    // The view is fetched once and then cast because it both fills a field and receives a
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.rlayout_add_location, "field 'rlayoutAddLocation' and method 'onViewClicked'");
    target.rlayoutAddLocation = Utils.castView(view, R.id.rlayout_add_location, "field 'rlayoutAddLocation'", RelativeLayout.class);
    rlayoutAddLocationView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onViewClicked, so the activity must tell them apart by
        // the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageButton.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.minus = Utils.findRequiredViewAsType(source, R.id.minus, "field 'minus'", ImageButton.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.cbChooseWeixin = Utils.findRequiredViewAsType(source, R.id.cb_choose_weixin, "field 'cbChooseWeixin'", CheckBox.class);
    target.rlayoutWeixin = Utils.findRequiredViewAsType(source, R.id.rlayout_weixin, "field 'rlayoutWeixin'", RelativeLayout.class);
    target.cbChooseZfb = Utils.findRequiredViewAsType(source, R.id.cb_choose_zfb, "field 'cbChooseZfb'", CheckBox.class);
    target.rlayoutZfb = Utils.findRequiredViewAsType(source, R.id.rlayout_zfb, "field 'rlayoutZfb'", RelativeLayout.class);
    target.cbChoosePaypal = Utils.findRequiredViewAsType(source, R.id.cb_choose_paypal, "field 'cbChoosePaypal'", CheckBox.class);
    target.rlayoutPaypal = Utils.findRequiredViewAsType(source, R.id.rlayout_paypal, "field 'rlayoutPaypal'", RelativeLayout.class);
    target.cbChooseApplePay = Utils.findRequiredViewAsType(source, R.id.cb_choose_apple_pay, "field 'cbChooseApplePay'", CheckBox.class);
    target.rlayoutApplePay = Utils.findRequiredViewAsType(source, R.id.rlayout_apple_pay, "field 'rlayoutApplePay'", RelativeLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // Same pattern as the add-location layout: the view fills the tvCommitOrder field, and its
    // reference is kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_commit_order, "field 'tvCommitOrder' and method 'onViewClicked'");
    target.tvCommitOrder = Utils.castView(view, R.id.tv_commit_order, "field 'tvCommitOrder'", TextView.class);
    tvCommitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.productLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'productLayout'", LinearLayout.class);
    target.countRlayout = Utils.findRequiredViewAsType(source, R.id.rlayout_count, "field 'countRlayout'", RelativeLayout.class);
    target.totalGoodsTv = Utils.findRequiredViewAsType(source, R.id.tv_total_goods, "field 'totalGoodsTv'", TextView.class);
    // Only a listener is attached here and no field is assigned, which is why the description
    // mentions the method alone.
    view = Utils.findRequiredView(source, R.id.rlayout_coupons, "method 'onViewClicked'");
    rlayoutCouponsView = view;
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
    ConfirmOrderActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call trips the guard above.
    this.target = null;

    // From here on every bound field on the activity reads as null, so code running after unbind
    // must not use them.
    target.titleBar = null;
    target.tvReceiveName = null;
    target.tvReceivePhone = null;
    target.tvReceiveLocation = null;
    target.rlayoutChooseLocation = null;
    target.locationImg = null;
    target.rlayoutAddLocation = null;
    target.add = null;
    target.tvNum = null;
    target.minus = null;
    target.tvFreight = null;
    target.tvMoney = null;
    target.ivRightArrow = null;
    target.tvDiscount = null;
    target.cbChooseWeixin = null;
    target.rlayoutWeixin = null;
    target.cbChooseZfb = null;
    target.rlayoutZfb = null;
    target.cbChoosePaypal = null;
    target.rlayoutPaypal = null;
    target.cbChooseApplePay = null;
    target.rlayoutApplePay = null;
    target.tvTotal = null;
    target.tvTotalMoney = null;
    target.tvCommitOrder = null;
    target.productLayout = null;
    target.countRlayout = null;
    target.totalGoodsTv = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping it reachable.
    rlayoutAddLocationView.setOnClickListener(null);
    rlayoutAddLocationView = null;
    tvCommitOrderView.setOnClickListener(null);
    tvCommitOrderView = null;
    rlayoutCouponsView.setOnClickListener(null);
    rlayoutCouponsView = null;
  }
}
