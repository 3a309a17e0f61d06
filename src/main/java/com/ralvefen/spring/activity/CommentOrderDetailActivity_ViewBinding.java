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
 * Binds CommentOrderDetailActivity's views and routes their taps to onViewClicked.
 * unbind() works only once and undoes both.
 */
public class CommentOrderDetailActivity_ViewBinding implements Unbinder {
  private CommentOrderDetailActivity target;

  private View tvCommentView;

  @UiThread
  public CommentOrderDetailActivity_ViewBinding(CommentOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentOrderDetailActivity_ViewBinding(final CommentOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.mRcl = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'mRcl'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_realPay, "field 'tvRealPay'", TextView.class);
    target.tvAli = Utils.findRequiredViewAsType(source, R.id.tv_ali, "field 'tvAli'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.mTvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'mTvExpress'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tvOrderNumber'", TextView.class);
    target.tvTradeNumber = Utils.findRequiredViewAsType(source, R.id.tv_tradeNumber, "field 'tvTradeNumber'", TextView.class);
    target.tvCtime = Utils.findRequiredViewAsType(source, R.id.tv_ctime, "field 'tvCtime'", TextView.class);
    target.tvPtime = Utils.findRequiredViewAsType(source, R.id.tv_ptime, "field 'tvPtime'", TextView.class);
    target.tvDtime = Utils.findRequiredViewAsType(source, R.id.tv_dtime, "field 'tvDtime'", TextView.class);
    target.tvDetime = Utils.findRequiredViewAsType(source, R.id.tv_detime, "field 'tvDetime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvState = null;
    target.tvLocation = null;
    target.tvReceiver = null;
    target.tvPhone = null;
    target.mRcl = null;
    target.tvTotal = null;
    target.tvFee = null;
    target.tvDiscount = null;
    target.tvRealPay = null;
    target.tvAli = null;
    target.tvCompany = null;
    target.mTvExpress = null;
    target.tvOrderNumber = null;
    target.tvTradeNumber = null;
    target.tvCtime = null;
    target.tvPtime = null;
    target.tvDtime = null;
    target.tvDetime = null;
    target.tvComment = null;

    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
  }
}
