/*
 * Connects each view of the delivered-order detail screen to its field on a
 * DeliverOrderDetailActivity by resource id, and clears those fields again in unbind. No click
 * listeners are attached, so unbinding only sets fields to null; a second unbind throws
 * IllegalStateException.
 */
package com.ralvefen.spring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvefen.spring.R;
import com.ralvefen.spring.widget.TitleBar;

public class DeliverOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private DeliverOrderDetailActivity target;

  @UiThread
  public DeliverOrderDetailActivity_ViewBinding(DeliverOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverOrderDetailActivity_ViewBinding(DeliverOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class, and the quoted text
    // names the field in that error.
    target.mTb = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTb'", TitleBar.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'mTvReceiver'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'mTvFee'", TextView.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
    target.mTvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_realPay, "field 'mTvRealPay'", TextView.class);
    target.mTvAli = Utils.findRequiredViewAsType(source, R.id.tv_ali, "field 'mTvAli'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'mTvOrderNumber'", TextView.class);
    target.mTvTradeNumber = Utils.findRequiredViewAsType(source, R.id.tv_tradeNumber, "field 'mTvTradeNumber'", TextView.class);
    target.mTvCtime = Utils.findRequiredViewAsType(source, R.id.tv_ctime, "field 'mTvCtime'", TextView.class);
    target.mTvPtime = Utils.findRequiredViewAsType(source, R.id.tv_ptime, "field 'mTvPtime'", TextView.class);
    target.mTvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'mTvExpress'", TextView.class);
    // The item list is bound as a RecyclerView; its layout manager and adapter are set later by
    // the activity, not here.
    target.mRcl = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'mRcl'", RecyclerView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliverOrderDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise silently repeat the nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call fails on the check above.
    this.target = null;

    // After this, every bound field on the activity reads as null, so callbacks arriving later
    // must not use these views.
    target.mTb = null;
    target.mTvState = null;
    target.mTvReceiver = null;
    target.mTvPhone = null;
    target.mTvLocation = null;
    target.mTvTotal = null;
    target.mTvFee = null;
    target.mTvDiscount = null;
    target.mTvRealPay = null;
    target.mTvAli = null;
    target.mTvOrderNumber = null;
    target.mTvTradeNumber = null;
    target.mTvCtime = null;
    target.mTvPtime = null;
    target.mTvExpress = null;
    target.mRcl = null;
    target.mTvCompany = null;
  }
}
