/*
 * Binds SettingActivity's title bar, its cache and version texts, and six tappable views: five
 * rows and the logout button. Each tappable view is found once, cast into its activity field and
 * given a listener that passes the tapped view to the shared onViewClicked(View). Six private
 * fields keep those views so that unbind can remove their listeners after it has nulled the nine
 * activity fields.
 */
package com.ralvefen.spring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvefen.spring.R;
import com.ralvefen.spring.widget.TitleBar;

/**
 * Binds SettingActivity's views and routes their taps to onViewClicked.
 * unbind() works only once and undoes both.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept apart from the activity's fields, so unbind can still reach these views after those
   * fields are nulled.
   */
  private View llEditPwdView;

  private View llFeedbackView;

  private View llClearCacheView;

  private View llUpdateView;

  private View llAboutUsView;

  private View btnLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the root here, so this must run after setContentView, or every required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTb = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTb'", TitleBar.class);
    // Each tappable view below follows the same steps: find it once, cast it into the field,
    // remember the view, then attach the forwarding listener. The description names both uses, so
    // a missing id reports them together.
    view = Utils.findRequiredView(source, R.id.ll_editPwd, "field 'mLlEditPwd' and method 'onViewClicked'");
    target.mLlEditPwd = Utils.castView(view, R.id.ll_editPwd, "field 'mLlEditPwd'", LinearLayout.class);
    llEditPwdView = view;
    // DebouncingOnClickListener ignores a tap that comes before the previous one's re-enable has
    // been posted back to the main thread. Its flag is shared by all such listeners, so a double
    // tap runs onViewClicked once, and a near-simultaneous tap on another row is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'mLlFeedback' and method 'onViewClicked'");
    target.mLlFeedback = Utils.castView(view, R.id.ll_feedback, "field 'mLlFeedback'", LinearLayout.class);
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clearCache, "field 'mLlClearCache' and method 'onViewClicked'");
    target.mLlClearCache = Utils.castView(view, R.id.ll_clearCache, "field 'mLlClearCache'", LinearLayout.class);
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update, "field 'mLlUpdate' and method 'onViewClicked'");
    target.mLlUpdate = Utils.castView(view, R.id.ll_update, "field 'mLlUpdate'", LinearLayout.class);
    llUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aboutUs, "field 'mLlAboutUs' and method 'onViewClicked'");
    target.mLlAboutUs = Utils.castView(view, R.id.ll_aboutUs, "field 'mLlAboutUs'", LinearLayout.class);
    llAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvCache and mTvVersion take no taps, so no separate view reference is kept for them.
    target.mTvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'mTvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    // Cast to Button, unlike the LinearLayout rows; if the layout uses another widget type for
    // this id, binding throws here.
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // The first call nulls target, so a later call throws before it clears anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTb = null;
    target.mLlEditPwd = null;
    target.mLlFeedback = null;
    target.mLlClearCache = null;
    target.mLlUpdate = null;
    target.mLlAboutUs = null;
    target.mTvCache = null;
    target.btnLogout = null;
    target.mTvVersion = null;

    // Listeners come off after the fields are cleared. Each one captures the activity, so skipping
    // one would let that view keep the activity alive.
    llEditPwdView.setOnClickListener(null);
    llEditPwdView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
    llUpdateView.setOnClickListener(null);
    llUpdateView = null;
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
