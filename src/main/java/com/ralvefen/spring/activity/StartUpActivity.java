/*
 * Picks the first screen after launch: once the base activity has set up its content, it registers
 * itself with App and asks the server for the current user's info. A reply with user data opens
 * MainActivity, and every other outcome opens LoginActivity. In each case this activity then calls
 * finish(), so Back does not return to it.
 */
package com.ralvefen.spring.activity;

import android.os.Bundle;
import android.support.annotation.LayoutRes;

import com.ralvefen.spring.base.App;
import com.ralvefen.spring.base.BaseActivity;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.UserInfoBean;
import com.ralvefen.spring.utils.LogPlus;

public class StartUpActivity extends BaseActivity{
    private static final String TAG = StartUpActivity.class.getSimpleName();
    @Override
    protected
    @LayoutRes
    int getLayoutResID() {
        return 0;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        App.addActivity(this);
        // The request starts only after App.addActivity, so the activity is already registered
        // before either callback can finish it.
        getUserInfo();
    }

    /**
     * Any request error, or a reply whose data is null, sends the user to login.
     */
    private void getUserInfo() {
        ApiHelper.getInstance().getUserInfo().subscribe(new NetObserver<UserInfoBean>() {
            @Override
            protected void onError(ApiException ex) {
                LogPlus.e(TAG,ex.getDisplayMessage());
                // finish() follows the start call so the next screen replaces this one instead of
                // stacking on it.
                startActivity(LoginActivity.class);
                finish();
            }

            @Override
            public void onNext(UserInfoBean userInfoBean) {
                // The reply object itself must be non-null; only its data field is checked.
                if (userInfoBean.data!=null){
                    startActivity(MainActivity.class);
                    finish();
                } else {
                    startActivity(LoginActivity.class);
                    finish();
                }
            }
        });
    }
}
