/*
 * Hooks a PostDetailActivity up to its layout: fifteen views, among them two recycler views, a
 * comment edit text and a web view, are stored in the activity's fields. Three of them (the
 * id_addPic image, the send button and the tv_forall text) forward taps to onViewClicked. Those
 * three views are also kept in this binding's own fields, so unbind() can detach their listeners
 * after the activity's fields are cleared.
 */
package com.ralvefen.spring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvefen.spring.R;
import com.ralvefen.spring.widget.TitleBar;

/**
 * Binds PostDetailActivity's views and routes their taps to onViewClicked.
 * unbind() works only once and undoes both.
 */
public class PostDetailActivity_ViewBinding implements Unbinder {
  private PostDetailActivity target;

  /**
   * Saved clickable views. Each stays set from construction until unbind() detaches its listener.
   */
  private View tvForallView;

  private View idAddPicView;

  private View btnSendView;

  @UiThread
  public PostDetailActivity_ViewBinding(PostDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostDetailActivity_ViewBinding(final PostDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // tvTitle reads from id tv_title_tow. The field and id names differ, so search by the id when
    // editing the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_tow, "field 'tvTitle'", TextView.class);
    target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    // Found as a plain View and then cast to ImageView, so the same instance feeds both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.id_addPic, "field 'mIvAddPic' and method 'onViewClicked'");
    target.mIvAddPic = Utils.castView(view, R.id.id_addPic, "field 'mIvAddPic'", ImageView.class);
    idAddPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    // The send button shares onViewClicked with the other two clickable views; the handler
    // receives the btn_send view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.mTvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'mTvNums'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forall, "field 'mTvForall' and method 'onViewClicked'");
    target.mTvForall = Utils.castView(view, R.id.tv_forall, "field 'mTvForall'", TextView.class);
    tvForallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    // tvContent1 is bound as a WebView, not a TextView, so any content the activity puts into it
    // goes through WebView methods.
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else means a repeated unbind() fails fast at the check above.
    this.target = null;

    target.titleBar = null;
    target.tvTitle = null;
    target.ivArrowRight = null;
    target.tvContent = null;
    target.tvNum = null;
    target.tvTime = null;
    target.edtComment = null;
    target.mIvAddPic = null;
    target.btnSend = null;
    target.rvImg = null;
    target.rvComment = null;
    target.mTvNums = null;
    target.mTvForall = null;
    target.mTvTag = null;
    target.tvContent1 = null;

    // Listeners are removed in a different order from the one in which they were attached. Each
    // removal is independent, so the order has no effect.
    tvForallView.setOnClickListener(null);
    tvForallView = null;
    idAddPicView.setOnClickListener(null);
    idAddPicView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
