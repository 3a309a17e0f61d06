/*
 * Resets a forgotten password with a verification code sent by SMS or by email, the channel chosen
 * from the stored language. onCreate shows the phone row for "zh-CN" and "zh-TW" or the email row
 * for "en-US", and sets the request type to match. The get-code button validates the phone or
 * email and requests a code, starting a countdown on the button when the request succeeds. The
 * confirm button runs checkMsg, which copies every input into fields and validates them, and then
 * submits through forgetPwd. On success the user goes to the login screen and this screen closes.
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
import com.ralvefen.spring.constant.AppConstant;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.Constants;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.CommonBean;
import com.ralvefen.spring.http.gsonbean.GetCodeBean;
import com.ralvefen.spring.utils.PrefUtil;
import com.ralvefen.spring.utils.ValidatorUtil;
import com.ralvefen.spring.widget.TitleBar;

public class ForgetPasswordActivity extends BaseActivity {
    private static final String TAG = ForgetPasswordActivity.class.getSimpleName();
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rlayout_phone)
    RelativeLayout rlayoutPhone;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.rlayout_pwd)
    RelativeLayout rlayoutPwd;
    @BindView(R.id.edt_confirm_pwd)
    EditText edtConfirmPwd;
    @BindView(R.id.rlayout_confirm_pwd)
    RelativeLayout rlayoutConfirmPwd;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.rlayout_email)
    RelativeLayout rlayoutEmail;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_getCode)
    Button btnGetCode;
    @BindView(R.id.rlayout_code)
    RelativeLayout rlayoutCode;
    @BindView(R.id.btn_sure)
    Button btnSure;

    /**
     * Set in onCreate to AppConstant.MOBILE_TYPE or EMAIL_TYPE and sent with both the code request
     * and the reset request. It stays null for any other language.
     */
    private String type;
    /**
     * These fields are filled by checkMsg, with mobile and email also filled by toObtainCode. The
     * network calls read them, so checkMsg must run before forgetPwd.
     */
    private String mobile;
    private String email;
    private String firstPwd;
    private String secondPwd;
    private String code;

    /**
     * 语言
     */
    private int languageType;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.addActivity(this);
        // Reads the saved language, falling back to the current value of language when none is
        // stored.
        language = PrefUtil.getDefault().getString(Constants.UserInfo.LANG, language);
        // A language other than these three leaves type null and both rows as the layout defines
        // them.
        switch (language) {
            case "zh-CN":
            case "zh-TW":
                type = AppConstant.MOBILE_TYPE;
                this.rlayoutPhone.setVisibility(View.VISIBLE);
                this.rlayoutEmail.setVisibility(View.GONE);
                this.etCode.setHint(R.string.str_input_verify);
                break;

            case "en-US":
                type = AppConstant.EMAIL_TYPE;
                this.rlayoutPhone.setVisibility(View.GONE);
                this.rlayoutEmail.setVisibility(View.VISIBLE);
                this.etCode.setHint(R.string.str_email_verify);
                break;
        }
    }

    @OnClick({R.id.btn_getCode, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_getCode://获取验证码
                toObtainCode();
                break;
            case R.id.btn_sure:
                if (checkMsg()) {
                    // The branch is chosen by language again, not by type. "en-US" submits only
                    // the email; every other language submits only the mobile number.
                    if ("en-US".equals(language)) {
                        forgetPwd(null, email);
                    } else {
                        forgetPwd(mobile, null);
                    }
                }
                break;
        }
    }


    private void toObtainCode() {
        mobile = etPhone.getText().toString().trim();
        email = etEmail.getText().toString().trim();
        // Every language except "en-US" goes the phone route, matching the submit path in
        // onViewClicked.
        if (!"en-US".equals(language)) {
            if (TextUtils.isEmpty(mobile)) {
                showToast(getString(R.string.str_input_mobile));
            } else if (!ValidatorUtil.isMobile(mobile)) {
                showToast(getString(R.string.str_validate_mobile));
            } else {
                obtainMobileCode();
            }
        } else {
            if (TextUtils.isEmpty(email)) {
                showToast(getString(R.string.str_input_email_account));
            } else if (!ValidatorUtil.isEmail(email)) {
                showToast(getString(R.string.str_email_format_wrong));
            } else {
                obtainEmailCode();
            }
        }
    }

    /**
     * 获取短信验证码
     */
    private void obtainMobileCode() {
        showWaitingDialog(getString(R.string.str_obtain_codes), true);
        // Unlike obtainEmailCode, this request sends the trimmed email field as well, even though
        // that row is hidden.
        ApiHelper.getInstance().getCode(type, mobile, email)
                .subscribe(new NetObserver<GetCodeBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        dismissWaitingDialog();
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(GetCodeBean getCodeBean) {
                        dismissWaitingDialog();
                        showToast(getCodeBean.msg);
                        // The countdown starts only after the server accepts the request, so a
                        // failed request leaves the button usable.
                        startTimer(btnGetCode);
                    }
                });
    }

    /**
     * 获取邮箱验证码
     */
    private void obtainEmailCode() {
        showWaitingDialog(getString(R.string.str_obtain_codes), true);
        // The mobile argument is null here, so only the email identifies the account.
        ApiHelper.getInstance().getCode(type, null, email)
                .subscribe(new NetObserver<GetCodeBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        dismissWaitingDialog();
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(GetCodeBean getCodeBean) {
                        dismissWaitingDialog();
                        showToast(getCodeBean.msg);
                        startTimer(btnGetCode);
                    }
                });
    }

    private void forgetPwd(String mobile, String email) {
        showLoadingDialog();
        // firstPwd, secondPwd and code are the values checkMsg just stored. The mobile and email
        // arguments shadow the fields, so one of them is null.
        ApiHelper.getInstance().forgetPwd(type, mobile, email, firstPwd, secondPwd, code)
                .subscribe(new NetObserver<CommonBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        dismissLoadingDialog();
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        // The dialog is dismissed and the navigation happens only for a non-null
                        // response.
                        if (commonBean != null) {
                            dismissLoadingDialog();
                            showToast(getString(R.string.str_reset_pwd_succeess));
                            // Goes to login, and finish removes this screen so Back does not
                            // return to the reset form.
                            startActivity(LoginActivity.class);
                            finish();
                        }
                    }
                });
    }

    /**
     * Checks the inputs in a fixed order: phone or email, then code, new password, confirmation,
     * and finally equality. The first failure shows its toast and returns false, so only one
     * message appears per tap.
     */
    private boolean checkMsg() {
        mobile = etPhone.getText().toString().trim();
        email = etEmail.getText().toString().trim();
        firstPwd = edtPwd.getText().toString().trim();
        secondPwd = edtConfirmPwd.getText().toString().trim();
        code = etCode.getText().toString().trim();
        if (!"en-US".equals(language)) {
            if (TextUtils.isEmpty(mobile)) {
                showToast(getString(R.string.str_input_mobile));
                return false;
            } else if (!ValidatorUtil.isMobile(mobile)) {
                showToast(getString(R.string.str_validate_mobile));
                return false;
            }
        } else {
            if (TextUtils.isEmpty(email)) {
                showToast(getString(R.string.str_input_email_account));
                return false;
            } else if (!ValidatorUtil.isEmail(email)) {
                showToast(getString(R.string.str_email_format_wrong));
                return false;
            }
        }

        // Re-reads the code field instead of using code, but the trimmed result is the same value.
        if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            showToast(getString(R.string.str_verification_code));
            return false;
        } else if (TextUtils.isEmpty(firstPwd)) {
            showToast(getString(R.string.str_new_pwd_empty));
            return false;
        } else if (TextUtils.isEmpty(secondPwd)) {
            showToast(getString(R.string.str_confirm_pwd_empty));
            return false;
        } else if (!firstPwd.equals(secondPwd)) {
            showToast(getString(R.string.str_new_confirm_diff));
            return false;
        } else {
            return true;
        }
    }

}
