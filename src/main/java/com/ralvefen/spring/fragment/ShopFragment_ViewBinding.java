/*
 * Connects a ShopFragment to its inflated layout. Eight views are stored in the fragment's fields.
 * Two views, the place-order text and the ll_choose row, get tap listeners that forward to
 * onViewClicked. unbind nulls the fields and then detaches both listeners through the private view
 * references.
 */
package com.ralvefen.spring.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvefen.spring.R;
import com.ralvefen.spring.widget.TitleBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds ShopFragment's views and routes their taps to onViewClicked.
 * unbind() works only once and undoes both.
 */
public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * The only reference to the ll_choose row, since no fragment field is bound to it.
   */
  private View llChooseView;

  private View tvPlaceOrderView;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
    target.cbChoose = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'cbChoose'", CheckBox.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_place_order, "field 'tvPlaceOrder' and method 'onViewClicked'");
    target.tvPlaceOrder = Utils.castView(view, R.id.tv_place_order, "field 'tvPlaceOrder'", TextView.class);
    tvPlaceOrderView = view;
    // Shares onViewClicked with the ll_choose row, so the handler must check the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.trlayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    // Only a method is bound here, so the view is looked up without a cast and kept just for its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_choose, "method 'onViewClicked'");
    llChooseView = view;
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
    ShopFragment target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-null view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvGoodsList = null;
    target.cbChoose = null;
    target.tvTotal = null;
    target.tvTotalMoney = null;
    target.tvPlaceOrder = null;
    target.refreshLayout = null;
    target.tv_empty = null;

    // Listeners are detached after the fields are nulled; until then the views stay reachable
    // through these private fields.
    llChooseView.setOnClickListener(null);
    llChooseView = null;
    tvPlaceOrderView.setOnClickListener(null);
    tvPlaceOrderView = null;
  }
}
