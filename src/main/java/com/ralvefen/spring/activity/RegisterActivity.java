/*
 * Registers a new account either by mobile number or by email, picking the mode once in onCreate
 * from the language passed in the intent. The get-code button checks only the account field for
 * the chosen mode and then asks the server to send a code. The confirm button runs checkMsg, which
 * copies every input into fields and checks them, and only then calls the matching register
 * request. Those requests read the fields that checkMsg just filled, so checkMsg must run before
 * them. A successful register that returns data opens LoginActivity.
 */
package com.ralvefen.spring.activity;

import android.content.Intent;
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
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.GetCodeBean;
import com.ralvefen.spring.http.gsonbean.RegisterBean;
import com.ralvefen.spring.utils.ValidatorUtil;
import com.ralvefen.spring.widget.TitleBar;

/*
 *
 * 注册
 * */
public class RegisterActivity extends BaseActivity {


    private static final String TAG = RegisterActivity.class.getSimpleName();
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.rlayout_email)
    RelativeLayout rlayoutEmail;
    @BindView(R.id.btn_getCode)
    Button btnGetCode;
    @BindView(R.id.rlayout_code)
    RelativeLayout rlayoutCode;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.rlayout_pwd)
    RelativeLayout rlayoutPwd;
    @BindView(R.id.edt_confirm_pwd)
    EditText edtConfirmPwd;
    @BindView(R.id.rlayout_confirm_pwd)
    RelativeLayout rlayoutConfirmPwd;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.rlayout_phone)
    RelativeLayout rlayoutPhone;
    /**
     * Language chosen on the login screen. Both validation methods branch on it directly, so any
     * value other than CHOOSE_ENGLISH takes the mobile path.
     */
    private int languageType;
    public static final String REGISTER_TYPE = "register_type";
    /**
     * Set in onCreate to AppConstant.MOBILE_TYPE or AppConstant.EMAIL_TYPE. It is sent to getCode
     * and used to choose the register request.
     */
    private String type;
    /**
     * These five fields hold trimmed copies of the inputs, filled by toObtainCode or checkMsg and
     * read by the request methods.
     */
    private String mobile;
    private String email;
    private String firstPwd;
    private String secondPwd;
    private String code;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.addActivity(this);
        // Falls back to CHOOSE_ENGLISH when the extra is absent, so a caller that passes nothing
        // gets email registration.
        languageType = getIntent().getIntExtra("language_type", LoginActivity.CHOOSE_ENGLISH);
        switch (languageType) {
            case LoginActivity.SIMPLE_CHINESE:
            case LoginActivity.COMPLEX_CHINESE:
                // Both Chinese variants share the mobile flow and show the phone row.
                type = AppConstant.MOBILE_TYPE;
                //手机注册
                rlayoutPhone.setVisibility(View.VISIBLE);
                break;
            case LoginActivity.CHOOSE_ENGLISH:
                type = AppConstant.EMAIL_TYPE;
                //邮箱注册
                rlayoutPhone.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_register;
    }

    @OnClick({R.id.btn_getCode, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_getCode:
                toObtainCode();
                break;
            case R.id.btn_sure:
                // Nothing is sent unless every check passes. checkMsg has already shown a toast
                // for the first field that failed.
                if (checkMsg()) {
                    if (type.equals(AppConstant.MOBILE_TYPE)) {
                        //手机+验证码
                        phoneRegister();
                    } else if (type.equals(AppConstant.EMAIL_TYPE)) {
                        //邮箱+验证码
                        emailRegister();
                    }
                }
                break;
        }
    }

    /*手机注册*/
    private void phoneRegister() {
        showLoadingDialog();
        // Sends the email field as well as the mobile number, so in mobile mode it carries
        // whatever the email box holds, possibly an empty string.
        ApiHelper.getInstance().registerByMobile(mobile, email, code, firstPwd, secondPwd).subscribe(new NetObserver<RegisterBean>() {
            @Override
            protected void onError(ApiException ex) {
                // The loading dialog is dismissed on both the error path and the success path, so
                // it cannot stay on screen after the request ends.
                showToast(ex.getDisplayMessage());
                dismissLoadingDialog();
            }

            @Override
            public void onNext(RegisterBean registerBean) {
                dismissLoadingDialog();
                // The server message is shown whatever the outcome. LoginActivity is opened only
                // when data is non-null, so a reply without data just shows the message and leaves
                // the user on this screen.
                showToast(registerBean.msg);
                if (registerBean.data != null) {
                    startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                }
            }
        });
    }

    /*邮箱注册*/
    private void emailRegister() {
        // Arguments go in a different order here than in registerByMobile: email, both passwords,
        // then the code.
        ApiHelper.getInstance().registerByMail(email, firstPwd, secondPwd, code).subscribe(new NetObserver<RegisterBean>() {
            @Override
            protected void onError(ApiException ex) {
                showToast(ex.getDisplayMessage());
            }

            @Override
            public void onNext(RegisterBean registerBean) {
                showToast(registerBean.msg);
                if (registerBean.data != null) {
                    startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                }
            }
        });
    }

    /*判断是邮箱注册还是手机注册*/
    private void toObtainCode() {
        // Both fields are read again here so that the code request uses the current text rather
        // than values left by an earlier checkMsg run.
        mobile = etPhone.getText().toString().trim();
        email = etEmail.getText().toString().trim();
        // The empty check runs before the format check, so a blank field gets the "input" toast
        // rather than the format toast. For example, "  a@b  " trims to "a@b" and then goes
        // through ValidatorUtil.isEmail.
        if (languageType != LoginActivity.CHOOSE_ENGLISH) {
            //手机注册
            if (TextUtils.isEmpty(mobile)) {
                showToast(getString(R.string.str_input_mobile));
            } else if (!ValidatorUtil.isMobile(mobile)) {
                showToast(getString(R.string.str_validate_mobile));
            } else {
                obtainMobileCode();
            }
        } else {
            //邮箱注册
            if (TextUtils.isEmpty(email)) {
                showToast(getString(R.string.str_input_email_account));
            } else if (!ValidatorUtil.isEmail(email)) {
                showToast(getString(R.string.str_email_format_wrong));
            } else {
                obtainEmailCode();
            }
        }

    }

    private void obtainMobileCode() {
        // The waiting dialog is dismissed in both callbacks below.
        showWaitingDialog(getString(R.string.str_obtain_codes), true);
        ApiHelper.getInstance().getCode(type, mobile, email).subscribe(new NetObserver<GetCodeBean>() {
            @Override
            protected void onError(ApiException ex) {
                dismissWaitingDialog();
                showToast(ex.getDisplayMessage());
            }

            @Override
            public void onNext(GetCodeBean getCodeBean) {
                dismissWaitingDialog();
                showToast(getString(R.string.str_mobile_code_success));
                // btnGetCode is handed to startTimer only after the server accepts the request, so
                // a failed request leaves the button as it was.
                startTimer(btnGetCode);
            }
        });
    }

    private void obtainEmailCode() {
        showWaitingDialog(getString(R.string.str_obtain_codes), true);
        // Passes null for the mobile number, so the email request never sends the phone field.
        ApiHelper.getInstance().getCode(type, null, email).subscribe(new NetObserver<GetCodeBean>() {
            @Override
            protected void onError(ApiException ex) {
                dismissWaitingDialog();
                showToast(ex.getDisplayMessage());
            }

            @Override
            public void onNext(GetCodeBean getCodeBean) {
                dismissWaitingDialog();
                showToast(getString(R.string.str_obtain_email_code));
                startTimer(btnGetCode);
            }
        });
    }

    /**
     * Returns true only when every check passes. Checks run in a fixed order, the account field
     * for the mode, then the password, then the confirmation, then whether they match, then the
     * code, and the first failure shows a toast and returns false.
     */
    private boolean checkMsg() {
        mobile = etPhone.getText().toString().trim();
        email = etEmail.getText().toString().trim();
        firstPwd = edtPwd.getText().toString().trim();
        secondPwd = edtConfirmPwd.getText().toString().trim();
        code = etCode.getText().toString().trim();
        if (languageType != LoginActivity.CHOOSE_ENGLISH) {
            //手机注册
            if (TextUtils.isEmpty(mobile)) {
                showToast(getString(R.string.str_input_mobile));
                return false;
            } else if (!ValidatorUtil.isMobile(mobile)) {
                showToast(getString(R.string.str_validate_mobile));
                return false;
            }

        } else {
            //邮箱注册
            if (TextUtils.isEmpty(email)) {
                showToast(getString(R.string.str_input_email_account));
                return false;
            } else if (!ValidatorUtil.isEmail(email)) {
                showToast(getString(R.string.str_email_format_wrong));
                return false;
            }
        }
        // Both ways of signing up check the passwords.
        if (TextUtils.isEmpty(firstPwd)) {
            showToast(getString(R.string.str_new_pwd_empty));
            return false;
        } else if (TextUtils.isEmpty(secondPwd)) {
            showToast(getString(R.string.str_confirm_pwd_empty));
            return false;
        } else if (!firstPwd.equals(secondPwd)) {
            showToast(getString(R.string.str_new_confirm_diff));
            return false;
        }
        // The code is required in both modes, so a user must request one before registering.
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.code_cannot_empty));
            return false;
        }
        return true;
    }

}
