package com.ralvefen.spring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvefen.spring.R;
import com.ralvefen.spring.widget.TitleBar;

/**
 * Binds LoginActivity's views and routes their taps to onViewClicked.
 * unbind() works only once and undoes both.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnGetCodeView;

  private View btnSureView;

  private View tvRegisterView;

  private View tvForgetPwdView;

  private View ivQqView;

  private View ivWeixinView;

  private View tvChooseLanguageView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEdt'", EditText.class);
    target.rlayoutCode = Utils.findRequiredViewAsType(source, R.id.rlayout_code, "field 'rlayoutCode'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.rlayoutPhone = Utils.findRequiredViewAsType(source, R.id.rlayout_phone, "field 'rlayoutPhone'", RelativeLayout.class);
    target.rlayoutEmail = Utils.findRequiredViewAsType(source, R.id.rlayout_email, "field 'rlayoutEmail'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin' and method 'onViewClicked'");
    target.ivWeixin = Utils.castView(view, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    ivWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onViewClicked'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    ivQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlayoutPwd = Utils.findRequiredViewAsType(source, R.id.rlayout_pwd, "field 'rlayoutPwd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_getCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_getCode, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_language, "field 'tvChooseLanguage' and method 'onViewClicked'");
    target.tvChooseLanguage = Utils.castView(view, R.id.tv_choose_language, "field 'tvChooseLanguage'", TextView.class);
    tvChooseLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'mLlThird'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.etPhone = null;
    target.edtPwd = null;
    target.codeEdt = null;
    target.rlayoutCode = null;
    target.titleBar = null;
    target.rlayoutPhone = null;
    target.rlayoutEmail = null;
    target.ivWeixin = null;
    target.ivQq = null;
    target.rlayoutPwd = null;
    target.btnGetCode = null;
    target.btnSure = null;
    target.tvRegister = null;
    target.tvForgetPwd = null;
    target.tvChooseLanguage = null;
    target.mLlThird = null;

    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
    ivWeixinView.setOnClickListener(null);
    ivWeixinView = null;
    tvChooseLanguageView.setOnClickListener(null);
    tvChooseLanguageView = null;
  }
}
