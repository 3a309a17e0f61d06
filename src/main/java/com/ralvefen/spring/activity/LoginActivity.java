/*
 * Login screen that signs a user in by mobile number and password (Chinese languages), by email,
 * password and emailed code (English), or through QQ or WeChat via the Umeng share SDK. The saved
 * language decides which input rows are shown and which code and login requests run. The language
 * dialog switches the language and updates the rows and languageType, which is forwarded to the
 * register and forgot-password screens. checkMsg copies the inputs into phone, email and password
 * before either login call reads them. A successful login stores the returned token, reloads
 * ApiHelper and replaces this screen with MainActivity; a social login that returns error code 2
 * or an empty token goes to LoginBindActivity instead.
 */
package com.ralvefen.spring.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.ralvefen.spring.http.gsonbean.CommonBean;
import com.ralvefen.spring.http.gsonbean.GetCodeBean;
import com.ralvefen.spring.utils.AlertDialogUtil;
import com.ralvefen.spring.utils.LogPlus;
import com.ralvefen.spring.utils.PrefUtil;
import com.ralvefen.spring.utils.ScreenInfo;
import com.ralvefen.spring.utils.ValidatorUtil;
import com.ralvefen.spring.widget.TitleBar;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {

    private static final String TAG = LoginActivity.class.getSimpleName();
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.et_code)
    EditText codeEdt;
    @BindView(R.id.rlayout_code)
    RelativeLayout rlayoutCode;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rlayout_phone)
    RelativeLayout rlayoutPhone;
    @BindView(R.id.rlayout_email)
    RelativeLayout rlayoutEmail;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.rlayout_pwd)
    RelativeLayout rlayoutPwd;
    @BindView(R.id.btn_getCode)
    Button btnGetCode;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_choose_language)
    TextView tvChooseLanguage;
    @BindView(R.id.ll_third)
    LinearLayout mLlThird;
    /**
     * Filled from the inputs by checkMsg, and phone and email also by obtainCode; phoneLogin,
     * emailLogin and obtainMobileCode read these fields rather than the views.
     */
    private String phone;
    private String email;
    private String password;
    /**
     * Values passed as language_type; within this screen only their being distinct matters, e.g.
     * zh-TW maps to COMPLEX_CHINESE, which is 2.
     */
    final static int SIMPLE_CHINESE = 1;
    final static int COMPLEX_CHINESE = 2;
    final static int CHOOSE_ENGLISH = 3;
    /**
     * Sent as "language_type" to the register and forgot-password screens. onCreate sets it from
     * the saved language and the language dialog changes it.
     */
    private int languageType = SIMPLE_CHINESE;

    /**
     * Built on the first tap of the language selector and reused on later taps; it is closed 500
     * ms after a choice.
     */
    private AlertDialog chooseLanguageDialog;

    /**
     * Intent extra keys that LoginBindActivity also uses to read the open id and the login type.
     */
    public static final String KEY_TYPE = "type";
    public static final String KEY_APPOPENID = "appopenid";
    /**
     * Language tags stored under Constants.UserInfo.LANG; onCreate, the dialog and the login
     * branch compare the saved value against them.
     */
    public static final String ZH_CN = "zh-CN";
    public static final String ZH_TW = "zh-TW";
    public static final String EN_US = "en-US";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.addActivity(this);
        // Reads the saved language and keeps the inherited language value as the fallback when
        // none is saved.
        language = PrefUtil.getDefault().getString(Constants.UserInfo.LANG, language);
        LogPlus.d(TAG, "language ==  " + language);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        // Chinese shows phone and password with the QQ/WeChat row and hides the code row; English
        // shows email, password and code and hides the social row. A value matching none of the
        // three tags keeps the layout's own visibility and leaves languageType at SIMPLE_CHINESE.
        switch (language) {
            case ZH_CN:
            case ZH_TW:
                languageType = ZH_TW.equals(language) ? COMPLEX_CHINESE : SIMPLE_CHINESE;
                rlayoutPhone.setVisibility(View.VISIBLE);
                rlayoutPwd.setVisibility(View.VISIBLE);
                rlayoutEmail.setVisibility(View.GONE);
                mLlThird.setVisibility(View.VISIBLE);
                rlayoutCode.setVisibility(View.GONE);
                break;
            case EN_US:
                languageType = CHOOSE_ENGLISH;
                rlayoutPhone.setVisibility(View.GONE);
                rlayoutPwd.setVisibility(View.VISIBLE);
                rlayoutEmail.setVisibility(View.VISIBLE);
                mLlThird.setVisibility(View.GONE);
                rlayoutCode.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_login;
    }


    @OnClick({R.id.btn_getCode, R.id.btn_sure, R.id.tv_register, R.id.tv_forget_pwd, R.id.iv_qq, R.id.iv_weixin, R.id.tv_choose_language})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_getCode:
                obtainCode();
                break;
            case R.id.btn_sure:
                // The branch follows the saved language, so the login call matches the rows on
                // screen: email plus code for en-US, phone for every other value. checkMsg must
                // pass first, since it also stores the phone, email and password the calls send.
                if (checkMsg()) {
                    if (EN_US.equals(language))
                        emailLogin();
                    else phoneLogin();
                }
                break;
            case R.id.iv_weixin:
                // WeChat requests the profile directly, so its result is handled by authListener's
                // ACTION_GET_PROFILE branch without a separate authorize step.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.tv_choose_language:
                if (chooseLanguageDialog == null)
                    chooseLanguageDialog = new AlertDialog.Builder(getActivity(), R.style.DialogHint).create();
                // The dialog takes three quarters of the screen width and a third of its height;
                // for example, 1080 x 1920 gives 810 x 640, and integer division drops any
                // remainder.
                int width = new ScreenInfo(getActivity()).getWidth() * 3 / 4;
                int height = new ScreenInfo(getActivity()).getHeight() * 1 / 3;
                RadioGroup chooseLanguageRG = AlertDialogUtil.getAlertDialog2(chooseLanguageDialog, getActivity(), R.layout.dialog_choose_language, width, height).findViewById(R.id.rg_choose_language);
                // Read again so the preselected button reflects a language chosen the last time
                // the dialog was open.
                language = PrefUtil.getDefault().getString(Constants.UserInfo.LANG, language);
                LogPlus.d(TAG, "language 1111   == " + language);
                // The current language is checked before the listener below is attached, so that
                // listener does not react to the preselection.
                if (language.equals(ZH_CN)) {
                    chooseLanguageRG.check(R.id.rbt_simple_chinese);
                } else if (language.equals(ZH_TW)) {
                    chooseLanguageRG.check(R.id.rbt_complex_chinese);
                } else if (language.equals(EN_US)) {
                    chooseLanguageRG.check(R.id.rbt_english);
                }
                chooseLanguageRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                        // Each choice sets languageType and the same row visibility onCreate uses
                        // for that language, then calls switchLanguage with its tag; the complex
                        // Chinese and English branches also make the language selector visible.
                        switch (checkedId) {
                            case R.id.rbt_simple_chinese:
                                languageType = SIMPLE_CHINESE;
                                rlayoutPhone.setVisibility(View.VISIBLE);
                                rlayoutPwd.setVisibility(View.VISIBLE);
                                rlayoutEmail.setVisibility(View.GONE);
                                mLlThird.setVisibility(View.VISIBLE);
                                rlayoutCode.setVisibility(View.GONE);
                                switchLanguage(ZH_CN, true);
                                break;
                            case R.id.rbt_complex_chinese:
                                languageType = COMPLEX_CHINESE;
                                rlayoutPhone.setVisibility(View.VISIBLE);
                                rlayoutPwd.setVisibility(View.VISIBLE);
                                rlayoutEmail.setVisibility(View.GONE);
                                tvChooseLanguage.setVisibility(View.VISIBLE);
                                mLlThird.setVisibility(View.VISIBLE);
                                rlayoutCode.setVisibility(View.GONE);
                                switchLanguage(ZH_TW, true);
                                break;
                            case R.id.rbt_english:
                                languageType = CHOOSE_ENGLISH;
                                rlayoutPhone.setVisibility(View.GONE);
                                rlayoutPwd.setVisibility(View.VISIBLE);
                                rlayoutEmail.setVisibility(View.VISIBLE);
                                rlayoutCode.setVisibility(View.VISIBLE);
                                tvChooseLanguage.setVisibility(View.VISIBLE);
                                mLlThird.setVisibility(View.GONE);
                                switchLanguage(EN_US, true);
                                break;
                        }
                        // Closing is posted 500 ms later on a Handler, so the new selection stays
                        // visible briefly before the dialog goes away.
                        if (chooseLanguageDialog != null)
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    chooseLanguageDialog.dismiss();
                                }
                            }, 500);
                    }
                });
                break;
            case R.id.tv_register:
                // Sends languageType (1, 2 or 3) as language_type; any other value starts no
                // screen.
                switch (languageType) {
                    case SIMPLE_CHINESE:
                        startActivity(new Intent(this, RegisterActivity.class).putExtra("language_type", SIMPLE_CHINESE));
                        break;
                    case COMPLEX_CHINESE:
                        startActivity(new Intent(this, RegisterActivity.class).putExtra("language_type", COMPLEX_CHINESE));
                        break;
                    case CHOOSE_ENGLISH:
                        startActivity(new Intent(this, RegisterActivity.class).putExtra("language_type", CHOOSE_ENGLISH));
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_forget_pwd:
                // Same language_type hand-off as for the register screen.
                switch (languageType) {
                    case SIMPLE_CHINESE:
                        startActivity(new Intent(this, ForgetPasswordActivity.class).putExtra("language_type", SIMPLE_CHINESE));
                        break;
                    case COMPLEX_CHINESE:
                        startActivity(new Intent(this, ForgetPasswordActivity.class).putExtra("language_type", COMPLEX_CHINESE));
                        break;
                    case CHOOSE_ENGLISH:
                        startActivity(new Intent(this, ForgetPasswordActivity.class).putExtra("language_type", CHOOSE_ENGLISH));
                        break;
                    default:
                        break;
                }
                break;
            case R.id.iv_qq:
                // QQ runs doOauthVerify first; its ACTION_AUTHORIZE completion then requests the
                // profile, so the QQ server login starts only after two SDK callbacks.
                UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.QQ.toSnsPlatform().mPlatform, authListener);
                break;
            default:
                break;
        }
    }

    /**
     * Passes every activity result on to UMShareAPI, which the QQ and WeChat authorization flows
     * need so that their results reach authListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * One listener serves both platforms and also its own profile request, so it receives both the
     * authorize and the profile stages and branches on action and then platform.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            showWaitingDialog("授权中...", true);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, final Map<String, String> data) {
            // The waiting dialog opened in onStart is closed at the start of every outcome: here,
            // in onError and in onCancel.
            dismissWaitingDialog();
            if (action == UMAuthListener.ACTION_AUTHORIZE) {
                // Turns the authorization result into a profile request whose completion comes
                // back here with ACTION_GET_PROFILE.
                UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, platform, authListener);
            } else if (action == UMAuthListener.ACTION_GET_PROFILE) {
                Map<String, String> params = new HashMap<>();
                if (platform == SHARE_MEDIA.QQ) {
                    params.put("appopenid", data.get("uid"));
                    params.put("nickname", data.get("name"));
                    params.put("pic", data.get("iconurl"));

                    LogPlus.d(TAG, "QQ  appopenid == " + data.get("uid") + "nickname == " + data.get("name") + ",,, pic" + data.get("iconurl"));

                    // Logs in with the QQ uid, nickname and icon URL; the server's answer decides
                    // between entering the app and binding a phone.
                    ApiHelper.getInstance().qq_login(data.get("uid"), data.get("name"), data.get("iconurl"))
                            .subscribe(new NetObserver<LoginBean>() {
                                @Override
                                protected void onError(ApiException ex) {
                                    // Code 2 opens phone binding with login type 1 for QQ; any
                                    // other error is only logged.
                                    if (ex.getCode() == 2)//是否绑定
                                        toBindPhone(data.get("openid"), 1, data.get("name"), data.get("iconurl"));
                                    LogPlus.e(TAG, ex.getDisplayMessage());
                                }

                                @Override
                                public void onNext(@NonNull LoginBean loginBean) {
                                    if (loginBean != null && loginBean.data != null) {
                                        // The token is saved and ApiHelper reloaded before the
                                        // emptiness check, so an empty token is stored as well; an
                                        // empty token then leads to phone binding, the same as
                                        // code 2.
                                        PrefUtil.getDefault().edit().putString(Constants.UserInfo.TOKEN, loginBean.data.token).apply();
                                        ApiHelper.getInstance().reload();
                                        if (TextUtils.isEmpty(loginBean.data.token)) {
                                            toBindPhone(data.get("openid"), 1, data.get("name"), data.get("iconurl"));
                                        } else {
                                            // With a token, MainActivity opens and finish removes
                                            // this login screen.
                                            startActivity(MainActivity.class);
                                            finish();
                                        }
                                    } else {
                                        // A null response or null data is only logged and the user
                                        // stays on this screen.
                                        Log.e(TAG, "null == loginBean");
                                    }
                                }
                            });

                } else if (platform == SHARE_MEDIA.WEIXIN) {
                    LogPlus.d(TAG, "WEIXIN  appopenid == " + data.get("uid") + "nickname == " + data.get("name") + ",,, pic == " + data.get("iconurl"));
                    // WeChat sends the openid instead of the uid and binds with login type 2;
                    // otherwise it follows the QQ branch.
                    ApiHelper.getInstance().wechat_login(data.get("openid"), data.get("name"), data.get("iconurl"))
                            .subscribe(new NetObserver<LoginBean>() {
                                @Override
                                protected void onError(ApiException ex) {
                                    if (ex.getCode() == 2)//是否绑定
                                        toBindPhone(data.get("openid"), 2, data.get("name"), data.get("iconurl"));
                                    LogPlus.e(TAG, ex.getDisplayMessage());
                                }

                                @Override
                                public void onNext(@NonNull LoginBean loginBean) {
                                    if (loginBean != null && loginBean.data != null) {
                                        PrefUtil.getDefault().edit().putString(Constants.UserInfo.TOKEN, loginBean.data.token).apply();
                                        ApiHelper.getInstance().reload();
                                        if (TextUtils.isEmpty(loginBean.data.token)) {
                                            toBindPhone(data.get("openid"), 2, data.get("name"), data.get("iconurl"));
                                        } else {
                                            startActivity(MainActivity.class);
                                            finish();
                                        }
                                    } else {
                                        Log.e(TAG, "null == loginBean");
                                    }
                                }
                            });
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            dismissWaitingDialog();
            // Shows the SDK's failure message, whatever the platform or stage.
            Toast.makeText(LoginActivity.this, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            dismissWaitingDialog();
            Toast.makeText(LoginActivity.this, "您已取消了登录", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Opens phone binding with the social open id, nickname, picture and login type (1 for QQ, 2
     * for WeChat), then finishes login so back does not return here.
     */
    private void toBindPhone(String appopenid, int type, String nickname, String pic) {
        startActivity(new Intent(this, LoginBindActivity.class)
                .putExtra(KEY_APPOPENID, appopenid)
                .putExtra("NICKNAME", nickname)
                .putExtra("PIC", pic)
                .putExtra(KEY_TYPE, type)
        );
        finish();
    }


    /**
     * Both login callbacks show the server's message, and store the token and leave for the main
     * screen only when the response has data. The password is read from the field again here.
     */
    private void phoneLogin() {
        // The loading dialog is closed in both callbacks, so a failed request does not leave it on
        // screen.
        showLoadingDialog();
        ApiHelper.getInstance().loginByMobile(phone, edtPwd.getText().toString().trim()).subscribe(new NetObserver<CommonBean>() {
            @Override
            protected void onError(ApiException ex) {
                showToast(ex.getDisplayMessage());
                dismissLoadingDialog();
            }

            @Override
            public void onNext(CommonBean commonBean) {
                dismissLoadingDialog();
                showToast(commonBean.msg);
                // A response without data shows only its message and keeps the user here; with
                // data the token is stored before ApiHelper reloads and MainActivity opens.
                if (commonBean.data != null) {
                    PrefUtil.getDefault().edit()
                            .putString(Constants.UserInfo.TOKEN, commonBean.data.token)
                            .apply();
                    ApiHelper.getInstance().reload();
                    startActivity(MainActivity.class);
                    finish();

                }
            }
        });
    }

    /**
     * Sends the email and password stored by checkMsg along with the trimmed code text; its
     * success handling matches phoneLogin.
     */
    private void emailLogin() {
        ApiHelper.getInstance().loginByMail(email,
                password, codeEdt.getText().toString().trim()).subscribe(new NetObserver<CommonBean>() {
            @Override
            protected void onError(ApiException ex) {
                showToast(ex.getDisplayMessage());
            }

            @Override
            public void onNext(CommonBean commonBean) {
                showToast(commonBean.msg);
                if (commonBean.data != null) {
                    PrefUtil.getDefault().edit()
                            .putString(Constants.UserInfo.TOKEN, commonBean.data.token)
                            .apply();
                    ApiHelper.getInstance().reload();
                    startActivity(MainActivity.class);
                    finish();

                }
            }
        });
    }

    /**
     * Copies both inputs before choosing the code type: en-US requests an email code at once, and
     * other languages first need a non-empty, valid mobile number, showing the matching toast
     * otherwise.
     */
    private void obtainCode() {
        phone = etPhone.getText().toString().trim();
        email = etEmail.getText().toString().trim();
        if (EN_US.equals(language))
            obtainMobileCode(AppConstant.EMAIL_TYPE);
        else {
            if (TextUtils.isEmpty(phone)) {
                showToast(getString(R.string.str_input_mobile));
            } else if (!ValidatorUtil.isMobile(phone)) {
                showToast(getString(R.string.str_validate_mobile));
            } else {
                obtainMobileCode(AppConstant.MOBILE_TYPE);
            }
        }
    }

    /**
     * Requests a code of the given type and passes both phone and email; the waiting dialog closes
     * in either callback, and on success startTimer runs on btnGetCode.
     */
    private void obtainMobileCode(String type) {
        showWaitingDialog(getString(R.string.str_obtain_codes), true);
        ApiHelper.getInstance().getCode(type, phone, email)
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
     * Checks in order and stops at the first failure with its toast. For example, an en-US user
     * with a valid email but an empty password sees only the empty-password message. en-US needs a
     * valid email, a password and a code; other languages need a valid mobile number and a
     * password, with no code.
     */
    private boolean checkMsg() {
        phone = etPhone.getText().toString().trim();
        email = etEmail.getText().toString().trim();
        password = edtPwd.getText().toString().trim();
        if (EN_US.equals(language)) {
            if (TextUtils.isEmpty(email)) {
                showToast(getString(R.string.str_input_email_account));
                return false;
            } else if (!ValidatorUtil.isEmail(email)) {
                showToast(getString(R.string.str_email_format_wrong));
                return false;
            }
            if (TextUtils.isEmpty(password)) {
                showToast(getString(R.string.str_pwd_empty));
                return false;
            }
            if (TextUtils.isEmpty(codeEdt.getText().toString().trim())) {
                showToast(getString(R.string.str_verification_code));
                return false;
            }
        } else {
            if (TextUtils.isEmpty(phone)) {
                showToast(getString(R.string.str_input_mobile));
                return false;
            } else if (!ValidatorUtil.isMobile(phone)) {
                showToast(getString(R.string.str_validate_mobile));
                return false;
            }
            if (TextUtils.isEmpty(password)) {
                showToast(getString(R.string.str_pwd_empty));
                return false;
            }
        }
        return true;
    }
}
