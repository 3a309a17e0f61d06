package com.ralvefen.spring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvefen.spring.R;
import com.ralvefen.spring.widget.TitleBar;

/**
 * Binds HotSpotDetailActivity's views. unbind() works only once and clears the fields.
 */
public class HotSpotDetailActivity_ViewBinding implements Unbinder {
  private HotSpotDetailActivity target;

  @UiThread
  public HotSpotDetailActivity_ViewBinding(HotSpotDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotSpotDetailActivity_ViewBinding(HotSpotDetailActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", WebView.class);
    target.mRcl = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRcl'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSpotDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.mRcl = null;
    target.tvTime = null;
  }
}
