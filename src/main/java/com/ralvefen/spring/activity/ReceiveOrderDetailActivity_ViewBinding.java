/*
 * Connects ReceiveOrderDetailActivity's view fields to the layout and wires its receive button,
 * and later undoes all of it. The constructor looks up each id under the source view, checks its
 * type and assigns the matching field; a missing or mistyped view fails at once. The tv_receive
 * view also gets a click listener that calls onViewClicked. unbind nulls every field, removes that
 * listener, and may run only once per binding.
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

public class ReceiveOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is how a second unbind call is detected.
   */
  private ReceiveOrderDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View receiveView;

  @UiThread
  public ReceiveOrderDetailActivity_ViewBinding(ReceiveOrderDetailActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveOrderDetailActivity_ViewBinding(final ReceiveOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTb = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTb'", TitleBar.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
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
    target.mTvDtime = Utils.findRequiredViewAsType(source, R.id.tv_dtime, "field 'mTvDtime'", TextView.class);
    // Looked up without a cast first because the same view is needed three times: cast for the
    // field, stored for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_receive, "field 'mTvReceive' and method 'onViewClicked'");
    target.mTvReceive = Utils.castView(view, R.id.tv_receive, "field 'mTvReceive'", TextView.class);
    receiveView = view;
    // The debouncing listener ignores taps that come while an earlier one is still being handled,
    // so a quick double tap sends a single confirmOrder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'mTvExpress'", TextView.class);
    target.mRcl = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'mRcl'", RecyclerView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveOrderDetailActivity target = this.target;
    // Checked before anything is cleared, so calling unbind twice throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTb = null;
    target.mTvState = null;
    target.mTvTime = null;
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
    target.mTvDtime = null;
    target.mTvReceive = null;
    target.mTvExpress = null;
    target.mRcl = null;
    target.mTvCompany = null;

    // Removing the listener drops the anonymous class's hold on the activity through target, and
    // nulling the view lets it be released.
    receiveView.setOnClickListener(null);
    receiveView = null;
  }
}
