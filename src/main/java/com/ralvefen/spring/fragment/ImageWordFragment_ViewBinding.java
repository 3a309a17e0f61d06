/*
 * Connects ImageWordFragment to its layout: the constructor finds the WebView by id and assigns it
 * to tvContentAfter, and unbind clears that field.
 */
package com.ralvefen.spring.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvefen.spring.R;

public class ImageWordFragment_ViewBinding implements Unbinder {
  private ImageWordFragment target;

  @UiThread
  public ImageWordFragment_ViewBinding(ImageWordFragment target, View source) {
    this.target = target;

    target.tvContentAfter = Utils.findRequiredViewAsType(source, R.id.tv_content_after, "field 'tvContentAfter'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageWordFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContentAfter = null;
  }
}
