/*
 * Wires a PayOrderDetailActivity to its layout: sixteen views are looked up by id and stored in
 * the activity's fields. The cancel and pay text views also get click listeners that forward to
 * the activity's onViewClicked. Both listeners call the same method, so onViewClicked must tell
 * the taps apart by the view it receives. unbind() reverses the work: it nulls every field, then
 * detaches the two listeners through views this binding keeps for itself.
 */
package com.ralvefen.spring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvefen.spring.R;
import com.ralvefen.spring.widget.TitleBar;

/**
 * Binds PayOrderDetailActivity's views and routes their taps to onViewClicked.
 * unbind() works only once and undoes both.
 */
public class PayOrderDetailActivity_ViewBinding implements Unbinder {
  private PayOrderDetailActivity target;

  /**
   * Own reference to the cancel view. It is kept because unbind() nulls the activity's field
   * before it removes the listener.
   */
  private View tvCancelView;

  private View tvPayView;

  @UiThread
  public PayOrderDetailActivity_ViewBinding(PayOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderDetailActivity_ViewBinding(final PayOrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    target.mTb = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTb'", TitleBar.class);
    target.mRcl = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'mRcl'", RecyclerView.class);
    // Looked up untyped first, so the same view can be cast into the field and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    // The listener holds the activity through the final parameter. The debouncing base class
    // suppresses a fast repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    tvPayView = view;
    // Same handler as for cancel, so a tap on pay reaches onViewClicked with this view as its
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'mTvReceiver'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'mTvFee'", TextView.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
    target.mTvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_realPay, "field 'mTvRealPay'", TextView.class);
    target.mTvAli = Utils.findRequiredViewAsType(source, R.id.tv_ali, "field 'mTvAli'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'mTvOrderNumber'", TextView.class);
    target.mTvTradeNumber = Utils.findRequiredViewAsType(source, R.id.tv_tradeNumber, "field 'mTvTradeNumber'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second call throws at the check above instead of nulling the fields
    // twice.
    this.target = null;

    target.mTb = null;
    target.mRcl = null;
    target.mTvCancel = null;
    target.mTvPay = null;
    target.mTvLocation = null;
    target.mTvReceiver = null;
    target.mTvPhone = null;
    target.mTvTotal = null;
    target.mTvFee = null;
    target.mTvDiscount = null;
    target.mTvRealPay = null;
    target.mTvAli = null;
    target.mTvOrderNumber = null;
    target.mTvTradeNumber = null;
    target.mTvTime = null;
    target.mTvDate = null;

    // Detaches the listeners, which capture the activity, so the views no longer call into it
    // after unbinding.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
