/*
 * Connects a PersonActivity to its layout. The title bar, face image and name and sex text views
 * become fields. Four rows (rl_face, rl_name, rl_sex, rl_address) are bound both as fields and as
 * tap targets. Every row's listener calls the activity's single onViewClicked with the tapped
 * view, so that method must pick its action from the view. unbind() nulls the eight fields, then
 * removes the four listeners through references kept here.
 */
package com.ralvefen.spring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvefen.spring.R;
import com.ralvefen.spring.widget.TitleBar;

/**
 * Binds PersonActivity's views and routes their taps to onViewClicked.
 * unbind() works only once and undoes both.
 */
public class PersonActivity_ViewBinding implements Unbinder {
  private PersonActivity target;

  /**
   * One saved view per clickable row. unbind() needs these because the activity's own fields are
   * already null by the time the listeners are removed.
   */
  private View rlFaceView;

  private View rlNameView;

  private View rlSexView;

  private View rlAddressView;

  @UiThread
  public PersonActivity_ViewBinding(PersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    this.target = target;

    View view;
    target.mTb = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTb'", TitleBar.class);
    target.mIvFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'mIvFace'", ImageView.class);
    // The description string names both the field and the method, so a missing rl_face is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.rl_face, "field 'mRlFace' and method 'onViewClicked'");
    target.mRlFace = Utils.castView(view, R.id.rl_face, "field 'mRlFace'", RelativeLayout.class);
    rlFaceView = view;
    // Captures the final target, so the row keeps the activity reachable until unbind() removes
    // this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'mRlName' and method 'onViewClicked'");
    target.mRlName = Utils.castView(view, R.id.rl_name, "field 'mRlName'", RelativeLayout.class);
    rlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'mRlSex' and method 'onViewClicked'");
    target.mRlSex = Utils.castView(view, R.id.rl_sex, "field 'mRlSex'", RelativeLayout.class);
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the address row itself is bound here; there is no matching text field for it.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'mRlAddress' and method 'onViewClicked'");
    target.mRlAddress = Utils.castView(view, R.id.rl_address, "field 'mRlAddress'", RelativeLayout.class);
    rlAddressView = view;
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
    PersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting this to null first makes any later unbind() call throw.
    this.target = null;

    target.mTb = null;
    target.mIvFace = null;
    target.mRlFace = null;
    target.mTvName = null;
    target.mRlName = null;
    target.mTvSex = null;
    target.mRlSex = null;
    target.mRlAddress = null;

    // Each listener is set to null before its saved view is dropped. Doing the two steps in the
    // other order would call a method on a null reference.
    rlFaceView.setOnClickListener(null);
    rlFaceView = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
  }
}
