/*
 * Looks up six views of SearchActivity's window into its fields, and keeps the search button in
 * tvSearchView so that unbind can later take off its tap listener. The binding holds the activity
 * in target from construction until unbind, which then nulls all six activity fields and detaches
 * the listener.
 */
package com.ralvefen.spring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvefen.spring.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds SearchActivity's views and routes their taps to onViewClicked.
 * unbind() works only once and undoes both.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Holds the search button only for unbind; the activity has no field for it, so this is the one
   * reference that can reach its listener.
   */
  private View tvSearchView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view covers the whole window, so this constructor finds the views only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing, so a layout change fails here instead of later as a null field.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.leftImage, "field 'backIv'", ImageView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mInclude = Utils.findRequiredView(source, R.id.include, "field 'mInclude'");
    target.mClear = Utils.findRequiredViewAsType(source, R.id.iv_search_clear, "field 'mClear'", ImageView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mRecycler'", RecyclerView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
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
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.mEtSearch = null;
    target.mInclude = null;
    target.mClear = null;
    target.mRecycler = null;
    target.mFlowLayout = null;

    // The listener captures the activity, so removing it stops the search button from keeping a
    // destroyed activity reachable.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
