/*
 * Phone-binding screen opened after a QQ or WeChat login that returned error code 2 or an empty
 * token. onCreate reads the open id, nickname, picture and login type that LoginActivity put in
 * the intent. The user asks for a mobile code for a number, then submits the number and code
 * together with those values. A successful bind stores the returned token, reloads ApiHelper and
 * replaces this screen with MainActivity.
 */
package com.ralvefen.spring.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvefen.spring.R;
import com.ralvefen.spring.base.App;
import com.ralvefen.spring.base.BaseActivity;
import com.ralvefen.spring.bean.LoginBean;
import com.ralvefen.spring.constant.AppConstant;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.Constants;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.GetCodeBean;
import com.ralvefen.spring.utils.PrefUtil;
import com.ralvefen.spring.utils.ValidatorUtil;
import com.ralvefen.spring.widget.TitleBar;

public class LoginBindActivity extends BaseActivity {

    private static final String TAG = LoginBindActivity.class.getSimpleName();
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rlayout_phone)
    RelativeLayout rlayoutPhone;
    @BindView(R.id.btn_getCode)
    Button btnGetCode;
    @BindView(R.id.btn_sure)
    Button btnSure;
    /**
     * Social-login values from the starting intent, sent unchanged in the bind request.
     */
    private String appopenid;
    private String nickname;
    private String pic;
    /**
     * Set by toObtainCode before validation; obtainMobileCode sends it as the number to receive
     * the code.
     */
    private String mobile;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.addActivity(this);
        appopenid = getIntent().getStringExtra(LoginActivity.KEY_APPOPENID);
        nickname = getIntent().getStringExtra("NICKNAME");
        pic = getIntent().getStringExtra("PIC");
        // Login type: LoginActivity passes 1 for QQ and 2 for WeChat, and -1 is used when the
        // extra is missing.
        type = getIntent().getIntExtra(LoginActivity.KEY_TYPE, -1);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_bind_phone;
    }

    @OnClick({R.id.btn_getCode, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_getCode:
                toObtainCode();
                break;
            case R.id.btn_sure:
                toBindMobile();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void toObtainCode() {
        mobile = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showToast(getString(R.string.str_input_mobile));
        } else if (!ValidatorUtil.isMobile(mobile)) {
            showToast(getString(R.string.str_validate_mobile));
        } else {
            obtainMobileCode(AppConstant.MOBILE_TYPE);
        }
    }

    /**
     * Requests a mobile code for the stored number with no email; both callbacks close the waiting
     * dialog, and on success startTimer runs on btnGetCode.
     */
    private void obtainMobileCode(String type) {
        showWaitingDialog(getString(R.string.str_obtain_codes), true);
        ApiHelper.getInstance().getCode(type, mobile, null)
                .subscribe(new NetObserver<GetCodeBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        dismissWaitingDialog();
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(GetCodeBean getCodeBean) {
                        dismissWaitingDialog();
                        showToast(getString(R.string.str_mobile_code_success));
                        startTimer(btnGetCode);
                    }
                });
    }

    /**
     * Reads the number and code from the fields and checks only that each is non-empty before the
     * bind request, which also carries type, open id, nickname and picture.
     */
    private void toBindMobile() {
        final String code = etCode.getText().toString().trim();
        final String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.str_input_mobile));
        } else if (TextUtils.isEmpty(code)) { //手机验证码判断
            showToast(getString(R.string.str_verification_code));
        } else {
            ApiHelper.getInstance().bindPhone(type, code, phone, appopenid, nickname, pic)
                    .subscribe(new NetObserver<LoginBean>() {
                        @Override
                        protected void onError(ApiException ex) {
                            showToast(ex.getDisplayMessage());
                        }

                        @Override
                        public void onNext(LoginBean loginBean) {
                            // On success the returned token overwrites any stored one, ApiHelper
                            // is reloaded, and MainActivity replaces this screen.
                            showToast(getString(R.string.str_bind_phone_success));
                            PrefUtil.getDefault().edit()
                                    .putString(Constants.UserInfo.TOKEN, loginBean.data.token)
                                    .apply();
                            ApiHelper.getInstance().reload();
                            startActivity(MainActivity.class);
                            finish();
                        }
                    });
        }
    }
}
