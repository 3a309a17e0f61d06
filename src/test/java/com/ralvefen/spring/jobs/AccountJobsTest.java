/*
 * Drives the account screens end to end through real activities. Each test commits prefs for token
 * or language, starts from StartUpActivity, types into fields by id, clicks, and follows the
 * activity started next. It then checks toasts, dialogs, finishing flags, prefs and the name
 * MineFragment shows. Verification codes are read back from the server object by the address they
 * were sent to. Prefs are committed before launch so the reloaded ApiHelper and the start screen
 * see them. Anything that depends on a reply is awaited with waitUntil rather than asserted at
 * once.
 */
package com.ralvefen.spring.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvefen.spring.JobTestBase;
import com.ralvefen.spring.R;
import com.ralvefen.spring.activity.EditPwdActivity;
import com.ralvefen.spring.activity.ForgetPasswordActivity;
import com.ralvefen.spring.activity.LoginActivity;
import com.ralvefen.spring.activity.LoginBindActivity;
import com.ralvefen.spring.activity.MainActivity;
import com.ralvefen.spring.activity.RegisterActivity;
import com.ralvefen.spring.activity.SettingActivity;
import com.ralvefen.spring.activity.StartUpActivity;
import com.ralvefen.spring.fragment.MineFragment;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.Constants;
import com.ralvefen.spring.utils.PrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Start, log in (phone, mail, QQ, WeChat and binding), language, exit, register, reset, change password, log out. */
public class AccountJobsTest extends JobTestBase {
    /**
     * A second phone used for registering and binding, kept apart from DEMO_PHONE, which the
     * registration checks use to get a server refusal.
     */
    private static final String NEW_PHONE = "13600136000";

    /** Starts the app with what the prefs hold now (as a new process would read them). */
    private static void launch() {
        // setup() below runs the start screen from create through resume, and the callers then
        // expect login or main as the next started activity.
        ApiHelper.getInstance().reload();
        Robolectric.buildActivity(StartUpActivity.class).setup();
    }

    private static LoginActivity openLogin() {
        launch();
        // Reaches login only when prefs hold no token the server accepts.
        return startNext(LoginActivity.class);
    }

    private static MainActivity openMain() {
        // The demo login comes first so the start screen finds a token and routes to main.
        loginDemo();
        launch();
        return startNext(MainActivity.class);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }


    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
     */
    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String toast() {
        // getTextOfLatestToast is null before any toast, so it is turned into an empty string and
        // the equals check in waitToast never sees null.
        String t = ShadowToast.getTextOfLatestToast();
        return t == null ? "" : t;
    }

    private static void waitToast(String text) {
        waitUntil(() -> text.equals(toast()));
    }

    /** Taps the code button and types the code the server sent to `to`. */
    private static void getCode(Activity a, String to) {
        // Waits for the server to hold a code for this address, then for the button to turn
        // disabled. That way the screen has handled the reply before the code is typed into
        // et_code.
        click(a, R.id.btn_getCode);
        waitUntil(() -> server.lastCode(to) != null);
        waitUntil(() -> !a.findViewById(R.id.btn_getCode).isEnabled());
        type(a, R.id.et_code, server.lastCode(to));
    }

    private static MainActivity phoneLogin(LoginActivity login, String phone, String pwd) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.edt_pwd, pwd);
        click(login, R.id.btn_sure);
        return startNext(MainActivity.class);
    }

    private static String mineName(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return ((TextView) f.getView().findViewById(R.id.tv_name)).getText().toString();
        }
        // No MineFragment is attached yet, so an empty string keeps waitUntil polling rather than
        // throwing.
        return "";
    }

    private static SettingActivity openSettings(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The setting row lives in MineFragment's view, so it is clicked there rather than
            // found through the activity.
            if (f instanceof MineFragment) click(f.getView().findViewById(R.id.ll_setting));
        }
        return startNext(SettingActivity.class);
    }

    @Test
    public void startOpensMainWithAValidTokenAndLoginWithARefusedOne() {
        // A valid token routes the start to main; the same start with a token the server refuses
        // must route to login.
        openMain();
        PrefUtil.getDefault().edit().putString(Constants.UserInfo.TOKEN, "stale").commit();
        openLogin();
    }

    @Test
    public void phoneLoginOpensMainAndLaterCallsCarryTheToken() {
        LoginActivity login = openLogin();
        // With no language stored, the phone and third-party rows show and the mail row is hidden.
        assertTrue(shown(login, R.id.rlayout_phone) && shown(login, R.id.ll_third) && !shown(login, R.id.rlayout_email));
        // getGlobalVisibleRect returns false when no part of the button is on screen.
        assertTrue("the login button is off screen", login.findViewById(R.id.btn_sure).getGlobalVisibleRect(new Rect()));
        MainActivity main = phoneLogin(login, DEMO_PHONE, DEMO_PASSWORD);
        // The toast and the login screen finishing are checked at once, but the profile name needs
        // its own request, hence the wait.
        assertEquals("登录成功", toast());
        assertTrue(login.isFinishing());
        waitUntil(() -> mineName(main).equals("演示用户"));
    }

    @Test
    public void mailLoginWithCodeInEnglish() {
        // EN_US in prefs before launch switches login to the mail form, with a code row and no
        // third-party buttons.
        PrefUtil.getDefault().edit().putString(Constants.UserInfo.LANG, LoginActivity.EN_US).commit();
        LoginActivity login = openLogin();
        assertTrue(shown(login, R.id.rlayout_email) && shown(login, R.id.rlayout_code) && !shown(login, R.id.ll_third));
        type(login, R.id.et_email, DEMO_MAIL);
        getCode(login, DEMO_MAIL);
        assertEquals(login.getString(R.string.str_mobile_code_success), toast());
        type(login, R.id.edt_pwd, DEMO_PASSWORD);
        click(login, R.id.btn_sure);
        MainActivity main = startNext(MainActivity.class);
        waitUntil(() -> mineName(main).equals("演示用户"));
    }

    /** An unbound QQ account is sent to binding, binding lands in Main, the next QQ login goes straight in. */
    @Test
    public void qqLoginBindsAPhoneThenLogsInDirectly() {
        LoginActivity login = openLogin();
        // This account is not bound yet, so login leads to the binding screen.
        click(login, R.id.iv_qq);
        LoginBindActivity bind = startNext(LoginBindActivity.class);
        // KEY_TYPE is 1 on the iv_qq path here, against 2 on the iv_weixin path in the next test.
        assertEquals(1, bind.getIntent().getIntExtra(LoginActivity.KEY_TYPE, -1));
        type(bind, R.id.et_phone, NEW_PHONE);
        getCode(bind, NEW_PHONE);
        click(bind, R.id.btn_sure);
        MainActivity main = startNext(MainActivity.class);
        assertEquals(bind.getString(R.string.str_bind_phone_success), toast());
        waitUntil(() -> mineName(main).startsWith("QQ_"));

        // Only the token is removed, so the next start goes to login; the now-bound account then
        // goes straight to main.
        PrefUtil.getDefault().edit().remove(Constants.UserInfo.TOKEN).commit();
        click(openLogin(), R.id.iv_qq);
        startNext(MainActivity.class);
    }

    @Test
    public void weChatLoginOfAnUnboundAccountOpensBindingAsWeChat() {
        click(openLogin(), R.id.iv_weixin);
        // The binding screen is checked only through its intent here: type 2 and a NICKNAME extra.
        Intent bind = nextStartedActivity();
        assertEquals(LoginBindActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(2, bind.getIntExtra(LoginActivity.KEY_TYPE, -1));
        assertTrue(bind.getStringExtra("NICKNAME").startsWith("WEIXIN_"));
    }

    /** The screens opened after a choice, and after a restart on a Simplified Chinese device, show its texts. */
    @Test
    public void languageChoiceChangesTheRowsAndTextsAndIsKeptForTheNextStart() {
        LoginActivity login = openLogin();
        // The English choice swaps the rows at once, without restarting the screen.
        Dialog dialog = chooseLanguage(login, R.id.rbt_english);
        assertTrue(shown(login, R.id.rlayout_email) && !shown(login, R.id.rlayout_phone) && !shown(login, R.id.ll_third));
        // The looper is advanced 500 ms before the dialog is checked, giving a delayed dismiss
        // time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(dialog.isShowing());
        click(login, R.id.tv_register);
        // A screen opened after the choice shows the English texts.
        assertEquals("Sign up", text(startNext(RegisterActivity.class).getWindow().getDecorView(), R.id.btn_sure));

        // Restarting on zh-rCN qualifiers still gives English, since the stored choice, not the
        // device locale, decides the texts.
        RuntimeEnvironment.setQualifiers("zh-rCN");
        LoginActivity again = openLogin();
        assertTrue(shown(again, R.id.rlayout_email) && shown(again, R.id.rlayout_code) && !shown(again, R.id.rlayout_phone));
        assertEquals("Log in", text(again.getWindow().getDecorView(), R.id.btn_sure));
        click(again, R.id.tv_register);
        Intent register = nextStartedActivity();
        // Under English the register intent carries language_type 3, the same extra the field
        // checks below pass by hand to get the mail form.
        assertEquals(3, register.getIntExtra("language_type", 0));

        // Choosing rbt_complex_chinese changes the register screen's button text too.
        chooseLanguage(again, R.id.rbt_complex_chinese);
        click(again, R.id.tv_register);
        assertEquals("註冊", text(startNext(RegisterActivity.class).getWindow().getDecorView(), R.id.btn_sure));
    }

    /**
     * Opens the language dialog, clicks the option with the given id inside it, and returns the
     * dialog so callers can check that it closes.
     */
    private static Dialog chooseLanguage(LoginActivity login, int choice) {
        click(login, R.id.tv_choose_language);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(choice));
        return dialog;
    }

    @Test
    public void twoBackPressesLeaveMain() {
        MainActivity main = openMain();
        // The first back press only shows the exit hint and leaves main running; the second press
        // finishes it.
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_hint), toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void registerByPhoneThenLogIn() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_register);
        RegisterActivity register = startNext(RegisterActivity.class);
        type(register, R.id.et_phone, NEW_PHONE);
        getCode(register, NEW_PHONE);
        // The same password is typed twice, so the register screen's match check passes.
        type(register, R.id.edt_pwd, "abc123");
        type(register, R.id.edt_confirm_pwd, "abc123");
        click(register, R.id.btn_sure);
        LoginActivity next = startNext(LoginActivity.class);
        assertEquals("注册成功", toast());
        // Logging in with the new account shows the server stored it.
        phoneLogin(next, NEW_PHONE, "abc123");
    }

    @Test
    public void registerByMailInEnglish() {
        PrefUtil.getDefault().edit().putString(Constants.UserInfo.LANG, LoginActivity.EN_US).commit();
        click(openLogin(), R.id.tv_register);
        RegisterActivity register = startNext(RegisterActivity.class);
        // Under English the register screen hides the phone row and takes a mail address instead.
        assertFalse(shown(register, R.id.rlayout_phone));
        type(register, R.id.et_email, "new@example.com");
        getCode(register, "new@example.com");
        assertEquals(register.getString(R.string.str_obtain_email_code), toast());
        type(register, R.id.edt_pwd, "abc123");
        type(register, R.id.edt_confirm_pwd, "abc123");
        click(register, R.id.btn_sure);
        startNext(LoginActivity.class);
        assertEquals("注册成功", toast());
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithIt() {
        click(openLogin(), R.id.tv_forget_pwd);
        ForgetPasswordActivity forget = startNext(ForgetPasswordActivity.class);
        type(forget, R.id.et_phone, DEMO_PHONE);
        getCode(forget, DEMO_PHONE);
        type(forget, R.id.edt_pwd, "abc123");
        type(forget, R.id.edt_confirm_pwd, "abc123");
        click(forget, R.id.btn_sure);
        LoginActivity login = startNext(LoginActivity.class);
        // The success toast shows over the login screen that replaced the reset screen, which is
        // finishing.
        assertEquals(forget.getString(R.string.str_reset_pwd_succeess), toast());
        assertTrue(forget.isFinishing());
        phoneLogin(login, DEMO_PHONE, "abc123");
    }

    @Test
    public void changeThePasswordFromSettings() {
        // Settings are reached from the Mine tab of a logged-in main.
        click(openSettings(openMain()), R.id.ll_editPwd);
        EditPwdActivity edit = startNext(EditPwdActivity.class);
        type(edit, R.id.et_oldPwd, DEMO_PASSWORD);
        type(edit, R.id.et_newPwd, "abc123");
        type(edit, R.id.et_confirmPwd, "abc123");
        click(edit, R.id.btn_save);
        // The outcome comes as a dialog with tv_content, not a toast, so the test waits for a
        // showing dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("密码修改成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        // Clearing all prefs signs out, so the next launch lands on login and the new password is
        // tried there.
        PrefUtil.getDefault().edit().clear().commit();
        phoneLogin(openLogin(), DEMO_PHONE, "abc123");
    }

    @Test
    public void logoutReturnsToLoginAndTheNextStartStaysSignedOut() {
        MainActivity main = openMain();
        SettingActivity settings = openSettings(main);
        click(settings, R.id.btn_logout);
        startNext(LoginActivity.class);
        // Logout finishes both main and settings and removes the token from prefs.
        assertTrue(main.isFinishing() && settings.isFinishing());
        assertNull(PrefUtil.getDefault().getString(Constants.UserInfo.TOKEN, null));
        // A fresh start with no token routes to login again.
        Robolectric.buildActivity(StartUpActivity.class).setup();
        startNext(LoginActivity.class);
    }

    @Test
    public void loginChecksTheFieldsAndShowsTheServersRefusal() {
        LoginActivity login = openLogin();
        // Field checks fire in order before any request: empty phone first, then a seven-digit
        // phone refused by the code button, then an empty password.
        click(login, R.id.btn_sure);
        assertEquals(login.getString(R.string.str_input_mobile), toast());
        type(login, R.id.et_phone, "1380013");
        click(login, R.id.btn_getCode);
        assertEquals(login.getString(R.string.str_validate_mobile), toast());
        type(login, R.id.et_phone, DEMO_PHONE);
        click(login, R.id.btn_sure);
        assertEquals(login.getString(R.string.str_pwd_empty), toast());
        type(login, R.id.edt_pwd, "wrong");
        click(login, R.id.btn_sure);
        // A wrong password does reach the server; its msg is toasted and the latest dialog is no
        // longer showing.
        waitToast("密码错误");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        PrefUtil.getDefault().edit().putString(Constants.UserInfo.LANG, LoginActivity.EN_US).commit();
        LoginActivity en = openLogin();
        // The English form checks the mail format locally and then asks for a code; only a wrong
        // code goes to the server.
        type(en, R.id.et_email, "demo@example");
        click(en, R.id.btn_sure);
        assertEquals(en.getString(R.string.str_email_format_wrong), toast());
        type(en, R.id.et_email, DEMO_MAIL);
        type(en, R.id.edt_pwd, DEMO_PASSWORD);
        click(en, R.id.btn_sure);
        assertEquals(en.getString(R.string.str_verification_code), toast());
        type(en, R.id.et_code, "000000");
        click(en, R.id.btn_sure);
        waitToast("验证码错误");
    }

    @Test
    public void registerResetAndBindCheckTheirFields() {
        click(openLogin(), R.id.tv_register);
        RegisterActivity phone = startNext(RegisterActivity.class);
        type(phone, R.id.et_phone, NEW_PHONE);
        // Register checks run in order: empty password, mismatched confirmation, empty code.
        // DEMO_PHONE with a code then reaches the server, which refuses it.
        click(phone, R.id.btn_sure);
        assertEquals(phone.getString(R.string.str_new_pwd_empty), toast());
        type(phone, R.id.edt_pwd, "abc123");
        type(phone, R.id.edt_confirm_pwd, "abc124");
        click(phone, R.id.btn_sure);
        assertEquals(phone.getString(R.string.str_new_confirm_diff), toast());
        type(phone, R.id.edt_confirm_pwd, "abc123");
        click(phone, R.id.btn_sure);
        assertEquals(phone.getString(R.string.code_cannot_empty), toast());
        type(phone, R.id.et_phone, DEMO_PHONE);
        type(phone, R.id.et_code, "000000");
        click(phone, R.id.btn_sure);
        waitToast("该手机号已注册");

        // Building the register screen with language_type 3 gives the mail form directly, and its
        // confirmation check works the same way.
        Intent mail = new Intent(phone, RegisterActivity.class).putExtra("language_type", 3);
        RegisterActivity byMail = Robolectric.buildActivity(RegisterActivity.class, mail).setup().get();
        type(byMail, R.id.et_email, "new@example.com");
        type(byMail, R.id.edt_pwd, "abc123");
        type(byMail, R.id.edt_confirm_pwd, "abc124");
        click(byMail, R.id.btn_sure);
        assertEquals(byMail.getString(R.string.str_new_confirm_diff), toast());

        // The reset and binding screens are built directly, and both ask for the code when only a
        // phone is filled.
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.et_phone, DEMO_PHONE);
        click(forget, R.id.btn_sure);
        assertEquals(forget.getString(R.string.str_verification_code), toast());

        LoginBindActivity bind = Robolectric.buildActivity(LoginBindActivity.class).setup().get();
        type(bind, R.id.et_phone, NEW_PHONE);
        click(bind, R.id.btn_sure);
        assertEquals(bind.getString(R.string.str_verification_code), toast());
    }

    @Test
    public void changePasswordChecksTheFieldsAndShowsTheServersRefusal() {
        click(openSettings(openMain()), R.id.ll_editPwd);
        EditPwdActivity edit = startNext(EditPwdActivity.class);
        type(edit, R.id.et_oldPwd, DEMO_PASSWORD);
        // With only the old password typed, the screen answers on its own before any request.
        click(edit, R.id.btn_save);
        assertEquals(edit.getString(R.string.str_pwd_empty), toast());
        type(edit, R.id.et_oldPwd, "wrong");
        type(edit, R.id.et_newPwd, "abc123");
        type(edit, R.id.et_confirmPwd, "abc123");
        click(edit, R.id.btn_save);
        // A wrong old password is refused by the server, and its msg is toasted.
        waitToast("原密码错误");
    }
}
