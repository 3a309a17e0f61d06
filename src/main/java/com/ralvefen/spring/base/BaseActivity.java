package com.ralvefen.spring.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.ralvefen.spring.http.api.Constants;
import com.ralvefen.spring.utils.PrefUtil;

import java.util.Locale;

/**
 * Base of the app's screens. onCreate sets the content view from getLayoutResID() (none when it
 * returns 0), binds the views and then calls afterSetContentView. Before that it applies the saved
 * language code ("zh-CN", "zh-TW" or "en-US"), which the language field holds when a subclass's
 * onCreate body runs.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private static final String DEFAULT_LANGUAGE = "zh-CN";
    /**
     * Seconds the code button stays disabled after a code was sent.
     */
    private static final int CODE_COUNTDOWN_SECONDS = 60;

    protected Context mContext;
    protected String language;

    private Unbinder unbinder;
    private ProgressDialog loadingDialog;
    private ProgressDialog waitingDialog;

    protected abstract int getLayoutResID();

    /**
     * Runs after the content view is set and bound; subclasses set up their views here.
     */
    protected void afterSetContentView(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        switchLanguage(PrefUtil.getDefault().getString(Constants.UserInfo.LANG, DEFAULT_LANGUAGE), false);
        SwipeBackHelper.onCreate(this);
        if (getLayoutResID() != 0) {
            setContentView(getLayoutResID());
        }
        unbinder = ButterKnife.bind(this);
        afterSetContentView(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        SwipeBackHelper.onDestroy(this);
    }

    public Activity getActivity() {
        return this;
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Starts cls with the bundle as the intent's extras.
     */
    protected void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    protected void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Shows msg in a waiting dialog; cancelable says whether back closes it.
     */
    protected void showWaitingDialog(String msg, boolean cancelable) {
        if (waitingDialog == null) {
            waitingDialog = new ProgressDialog(this);
            waitingDialog.setCanceledOnTouchOutside(false);
        }
        waitingDialog.setMessage(msg);
        waitingDialog.setCancelable(cancelable);
        waitingDialog.show();
    }

    protected void dismissWaitingDialog() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }

    /**
     * Disables the button and counts down the seconds on it, then restores its text and enables
     * it again.
     */
    protected void startTimer(final Button button) {
        final CharSequence text = button.getText();
        button.setEnabled(false);
        new CountDownTimer(CODE_COUNTDOWN_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                button.setText(text);
                button.setEnabled(true);
            }
        }.start();
    }

    /**
     * Makes code ("zh-CN", "zh-TW" or "en-US") the current language: the language field and the
     * resources' locale follow it, and save stores it under Constants.UserInfo.LANG.
     */
    protected void switchLanguage(String code, boolean save) {
        language = code;
        if (save) {
            PrefUtil.getDefault().edit().putString(Constants.UserInfo.LANG, code).apply();
        }
        Locale locale;
        if ("zh-TW".equals(code)) {
            locale = Locale.TRADITIONAL_CHINESE;
        } else if ("en-US".equals(code)) {
            locale = Locale.US;
        } else {
            locale = Locale.SIMPLIFIED_CHINESE;
        }
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
