/*
 * Connects DoneOrderDetailActivity's view fields to their layout views and clears them again. The
 * constructor looks up each bound id under a source view and writes the typed result into the
 * matching package-private field of the activity. unbind sets all those fields back to null. The
 * held target reference marks the binding as live, so unbind works only once per binding.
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

public class DoneOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which lets a second unbind detect
   * that the fields are already cleared.
   */
  private DoneOrderDetailActivity target;

  @UiThread
  public DoneOrderDetailActivity_ViewBinding(DoneOrderDetailActivity target) {
    // Without an explicit source, the activity's window decor view is searched, so the content
    // view must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoneOrderDetailActivity_ViewBinding(DoneOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given type. The quoted text names
    // the field in the error raised when the view is missing or has the wrong type, so every
    // listed id must exist in the layout.
    target.mTb = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTb'", TitleBar.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'mTvReceiver'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'mTvExpress'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'mTvFee'", TextView.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
    target.mTvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_realPay, "field 'mTvRealPay'", TextView.class);
    target.mTvAli = Utils.findRequiredViewAsType(source, R.id.tv_ali, "field 'mTvAli'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'mTvOrderNumber'", TextView.class);
    target.mTvTradeNumber = Utils.findRequiredViewAsType(source, R.id.tv_tradeNumber, "field 'mTvTradeNumber'", TextView.class);
    target.mTvCtime = Utils.findRequiredViewAsType(source, R.id.tv_ctime, "field 'mTvCtime'", TextView.class);
    target.mTvPtime = Utils.findRequiredViewAsType(source, R.id.tv_ptime, "field 'mTvPtime'", TextView.class);
    target.mTvDtime = Utils.findRequiredViewAsType(source, R.id.tv_dtime, "field 'mTvDtime'", TextView.class);
    target.mTvDetime = Utils.findRequiredViewAsType(source, R.id.tv_detime, "field 'mTvDetime'", TextView.class);
    target.mRcl = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'mRcl'", RecyclerView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoneOrderDetailActivity target = this.target;
    // A second call finds target null and throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTb = null;
    target.mTvState = null;
    target.mTvReceiver = null;
    target.mTvPhone = null;
    target.mTvLocation = null;
    target.mTvExpress = null;
    target.mTvTotal = null;
    target.mTvFee = null;
    target.mTvDiscount = null;
    target.mTvRealPay = null;
    target.mTvAli = null;
    target.mTvOrderNumber = null;
    target.mTvTradeNumber = null;
    target.mTvCtime = null;
    target.mTvPtime = null;
    target.mTvDtime = null;
    target.mTvDetime = null;
    target.mRcl = null;
    target.mTvCompany = null;
  }
}
