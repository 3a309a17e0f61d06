/*
 * Binds the views of EditPwdActivity's layout to its fields and sends taps on the save button to
 * its onViewClicked method. unbind undoes both. The constructors must run on the UI thread after
 * the activity's content view is set, and unbind may run only once.
 */
package com.ralvefen.spring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvefen.spring.R;
import com.ralvefen.spring.widget.TitleBar;

public class EditPwdActivity_ViewBinding implements Unbinder {
  private EditPwdActivity target;

  /**
   * The save button is kept here as well, so unbind can remove its click listener after the
   * activity's field has been cleared.
   */
  private View btnSaveView;

  @UiThread
  public EditPwdActivity_ViewBinding(EditPwdActivity target) {
    // With no source given, views are looked up under the window's decor view, so the layout must
    // already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPwdActivity_ViewBinding(final EditPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mTb = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTb'", TitleBar.class);
    target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.et_oldPwd, "field 'mEtOldPwd'", EditText.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_newPwd, "field 'mEtNewPwd'", EditText.class);
    target.mEtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirmPwd, "field 'mEtConfirmPwd'", EditText.class);
    // The button is found once as a plain View and then cast, so one reference serves both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    btnSaveView = view;
    // The debouncing listener ignores repeat taps that arrive before the main thread re-enables
    // clicks, so a fast double tap calls onViewClicked once.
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
    EditPwdActivity target = this.target;
    // target is cleared before the fields, so a second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTb = null;
    target.mEtOldPwd = null;
    target.mEtNewPwd = null;
    target.mEtConfirmPwd = null;
    target.mBtnSave = null;

    // Removing the listener stops the button from holding the activity through the anonymous
    // listener.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
