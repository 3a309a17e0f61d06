/*
 * Binds BBSFragment's title bar, tab indicator and view pager from the inflated view by id,
 * failing if any is absent or of another type, and sets all three to null on unbind. The stored
 * target acts as a once-only guard: unbind nulls it first, so a second call throws
 * IllegalStateException before touching any field.
 */
package com.ralvefen.spring.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvefen.spring.R;
import com.ralvefen.spring.widget.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BBSFragment_ViewBinding implements Unbinder {
  private BBSFragment target;

  @UiThread
  public BBSFragment_ViewBinding(BBSFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", MagicIndicator.class);
    target.vpHead = Utils.findRequiredViewAsType(source, R.id.vp_head, "field 'vpHead'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBSFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabs = null;
    target.vpHead = null;
  }
}
