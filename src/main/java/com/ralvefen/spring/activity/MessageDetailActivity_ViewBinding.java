/*
 * Fills a MessageDetailActivity's title bar and its title, content and date text views from a view
 * tree, so the activity can write into them; unbind() nulls the same four fields. The constructors
 * must run on the UI thread once a layout containing these ids exists.
 */
package com.ralvefen.spring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvefen.spring.R;
import com.ralvefen.spring.widget.TitleBar;

/**
 * Binds MessageDetailActivity's views. unbind() works only once and clears the fields.
 */
public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // The decor view holds everything set by setContentView, so this form suits binding from
    // within the activity itself.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    target.mTb = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTb'", TitleBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the activity's fields can still be nulled
    // below.
    MessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTb = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvDate = null;
  }
}
