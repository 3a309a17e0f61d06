/*
 * Looks up a MessageActivity's title bar, refresh layout and recycler view by id and stores them
 * in its fields; unbind() later drops them. A missing id makes the constructor throw rather than
 * leave a field null.
 */
package com.ralvefen.spring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvefen.spring.R;
import com.ralvefen.spring.widget.TitleBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds MessageActivity's views. unbind() works only once and clears the fields.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(). unbind() checks this to detect a second call.
   */
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Searches the whole window hierarchy from the decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.trf = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'trf'", TwinklingRefreshLayout.class);
    target.mRcl = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRcl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.trf = null;
    target.mRcl = null;
  }
}
