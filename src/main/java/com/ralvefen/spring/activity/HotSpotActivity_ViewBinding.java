/*
 * Connects HotSpotActivity's three view fields to the views in its layout, and sets them back to
 * null on unbind. The first constructor looks the views up in the activity's window decor view. A
 * binding can be unbound only once.
 */
package com.ralvefen.spring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvefen.spring.R;
import com.ralvefen.spring.widget.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HotSpotActivity_ViewBinding implements Unbinder {
  private HotSpotActivity target;

  @UiThread
  public HotSpotActivity_ViewBinding(HotSpotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotSpotActivity_ViewBinding(HotSpotActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so layout mismatches fail straight away.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", MagicIndicator.class);
    target.vpHead = Utils.findRequiredViewAsType(source, R.id.vp_head, "field 'vpHead'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSpotActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabs = null;
    target.vpHead = null;
  }
}
