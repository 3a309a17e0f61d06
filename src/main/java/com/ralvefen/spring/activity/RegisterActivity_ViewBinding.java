/*
 * Connects a RegisterActivity to its form: thirteen views are stored in its fields, namely the
 * title bar, five edit texts with their five row containers, and two buttons. The btn_getCode and
 * btn_sure buttons also receive click listeners that both call onViewClicked, so that method tells
 * them apart by the view argument. unbind() nulls the thirteen fields and then removes both
 * listeners using views this binding kept.
 */
package com.ralvefen.spring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvefen.spring.R;
import com.ralvefen.spring.widget.TitleBar;

/**
 * Binds RegisterActivity's views and routes their taps to onViewClicked.
 * unbind() works only once and undoes both.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Held apart from the activity's btnGetCode field, so unbind() can still reach the view after
   * nulling that field.
   */
  private View btnGetCodeView;

  private View btnSureView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.rlayoutEmail = Utils.findRequiredViewAsType(source, R.id.rlayout_email, "field 'rlayoutEmail'", RelativeLayout.class);
    // The description names both the field and onViewClicked, so a missing btn_getCode is reported
    // for both bindings.
    view = Utils.findRequiredView(source, R.id.btn_getCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_getCode, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    // Captures the final target. The debouncing base class drops a repeat tap that arrives before
    // the main thread has handled the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlayoutCode = Utils.findRequiredViewAsType(source, R.id.rlayout_code, "field 'rlayoutCode'", RelativeLayout.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.rlayoutPwd = Utils.findRequiredViewAsType(source, R.id.rlayout_pwd, "field 'rlayoutPwd'", RelativeLayout.class);
    target.edtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edt_confirm_pwd, "field 'edtConfirmPwd'", EditText.class);
    target.rlayoutConfirmPwd = Utils.findRequiredViewAsType(source, R.id.rlayout_confirm_pwd, "field 'rlayoutConfirmPwd'", RelativeLayout.class);
    // Same pattern for the confirm button, so both buttons end up in onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone and code fields are bound after the password rows. Binding order has no effect on
    // the result.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.rlayoutPhone = Utils.findRequiredViewAsType(source, R.id.rlayout_phone, "field 'rlayoutPhone'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind() throws at the check above.
    this.target = null;

    target.titleBar = null;
    target.etEmail = null;
    target.rlayoutEmail = null;
    target.btnGetCode = null;
    target.rlayoutCode = null;
    target.edtPwd = null;
    target.rlayoutPwd = null;
    target.edtConfirmPwd = null;
    target.rlayoutConfirmPwd = null;
    target.btnSure = null;
    target.etPhone = null;
    target.etCode = null;
    target.rlayoutPhone = null;

    // Listeners are removed after the fields are cleared, through the saved views.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
