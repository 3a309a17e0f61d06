/*
 * Binds AddAddress2Activity's annotated fields to views by id and routes the save button's clicks
 * to onViewClicked; unbind reverses both. Each lookup is required, so a missing id or a view of
 * another type throws while the constructor runs, and the message names the field. The instance
 * holds the target until unbind, which may run only once.
 */
package com.ralvefen.spring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvefen.spring.R;
import com.ralvefen.spring.widget.TitleBar;

public class AddAddress2Activity_ViewBinding implements Unbinder {
  private AddAddress2Activity target;

  private View btnSaveView;

  @UiThread
  public AddAddress2Activity_ViewBinding(AddAddress2Activity target) {
    // Uses the window's decor view as the root, so lookups search the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddress2Activity_ViewBinding(final AddAddress2Activity target, View source) {
    this.target = target;

    View view;
    target.mTb = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTb'", TitleBar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'mEtDetail'", EditText.class);
    target.mCbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'mCbDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    // Kept so unbind can still detach the listener after the target's button field has been
    // cleared.
    btnSaveView = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // runs, so a fast double tap reaches onViewClicked once.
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
    AddAddress2Activity target = this.target;
    // A second unbind call throws here instead of failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTb = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtDetail = null;
    target.mCbDefault = null;
    target.mBtnSave = null;

    // Removing the listener drops the view's reference to the target activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
