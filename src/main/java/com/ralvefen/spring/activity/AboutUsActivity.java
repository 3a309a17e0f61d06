/*
 * Shows the about-us screen. On creation it requests the about-us data once, fills the image,
 * phone and title views from the reply, and keeps the phone number in a field. Tapping the phone
 * text reads that field and, once it is set, opens a confirmation dialog whose positive button
 * hands the number to the system dialer. Before the reply arrives, taps do nothing. A failed
 * request shows only a toast with the error's display message.
 */
package com.ralvefen.spring.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvefen.spring.R;
import com.ralvefen.spring.base.App;
import com.ralvefen.spring.base.BaseActivity;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.AboutUsBean;
import com.ralvefen.spring.utils.glide.GlideUtil;
import com.ralvefen.spring.widget.TitleBar;

/**
 * <关于我们>
 */
public class AboutUsActivity extends BaseActivity {


    /**
     * Null until a reply with data sets it; the phone click listener reads it to decide whether to
     * offer a call.
     */
    private String phone;
    @BindView(R.id.iv_face)
    ImageView mIvFace;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.titleBar)
    TitleBar mTb;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        App.addActivity(this);

        // The request and the listener do not depend on each other, because the listener tolerates
        // a missing number.
        aboutUs();
        initOnClickListener();
    }

    private void initOnClickListener() {
        mTvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no number to call until the reply has brought one.
                if (phone != null) {
                    phoneCall(phone);
                }
            }
        });
    }

    /**
     * 关于我们
     */
    private void aboutUs() {
        ApiHelper.getInstance().aboutUs()
                .subscribe(new NetObserver<AboutUsBean>() {

                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(AboutUsBean aboutUsBean) {
                        // A reply without data leaves the views at their layout defaults and phone
                        // null, so tapping the phone text does nothing.
                        if (aboutUsBean.data != null) {
                            GlideUtil.loadImg2(AboutUsActivity.this, aboutUsBean.data.pic, mIvFace);
                            mTvPhone.setText(aboutUsBean.data.mobile);
                            mTvTitle.setText(aboutUsBean.data.name);
                            // Taken from the same mobile value that was just displayed, so the
                            // number dialed matches the number shown.
                            phone = aboutUsBean.data.mobile;
                        }
                    }
                });
    }

    /**
     * 拨打电话
     */
    public void phoneCall(final String phoneNum) {
        // Builds a two-button confirmation dialog; the message is the call-now text followed
        // directly by the number.
        new android.app.AlertDialog.Builder(AboutUsActivity.this)
                .setTitle(R.string.tips)
                .setMessage(getString(R.string.call_now) + phoneNum)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the dialog; no dialer is opened.
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.call, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //拨打电话
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // ACTION_DIAL with a tel: URI opens the dialer prefilled, e.g. "tel:" +
                        // "12345" gives tel:12345. The user still presses call there, so no call
                        // permission is needed.
                        intent.setData(Uri.parse("tel:" + phoneNum));
                        startActivity(intent);
                    }
                })
                .create()
                .show();
    }
}
