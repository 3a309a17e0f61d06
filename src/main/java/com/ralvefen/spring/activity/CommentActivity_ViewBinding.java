/*
 * Binds CommentActivity's title bar, mark label, star bar, comment field, image grid and commit
 * button by id. Clicks on the button are wired to onViewClicked with the clicked view. unbind
 * nulls every bound field and detaches that listener.
 */
package com.ralvefen.spring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvefen.spring.R;
import com.ralvefen.spring.widget.ContainsEmojiEditText;
import com.ralvefen.spring.widget.StarBar;
import com.ralvefen.spring.widget.TitleBar;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * Retained so unbind can remove the button's listener after target.mBtnCommit has been cleared.
   */
  private View mBtnCommitView;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another type.
    target.mTb = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTb'", TitleBar.class);
    target.mTvMarks = Utils.findRequiredViewAsType(source, R.id.tv_marks, "field 'mTvMarks'", TextView.class);
    target.mStarBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'mStarBar'", StarBar.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", ContainsEmojiEditText.class);
    target.mRcl = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'mRcl'", RecyclerView.class);
    View view;
    // Found first as a plain View, so one reference serves both the cast field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    mBtnCommitView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, so a fast double tap submits one comment. Passing p0 lets onViewClicked switch on the
    // button's id.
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
    CommentActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTb = null;
    target.mTvMarks = null;
    target.mStarBar = null;
    target.mEtComment = null;
    target.mRcl = null;
    target.mBtnCommit = null;

    mBtnCommitView.setOnClickListener(null);
    mBtnCommitView = null;
  }
}
