/*
 * Settings menu. When the screen opens it shows the cache size and the installed version name. The
 * rows open the password, feedback and about screens, clear the cache, check the server for an
 * update, or log out. Clearing the cache measures the size again so the label stays current.
 * Logging out wipes the stored preferences, calls ApiHelper.reload and App.removeAllActivity, and
 * then opens the login screen.
 */
package com.ralvefen.spring.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvefen.spring.R;
import com.ralvefen.spring.base.App;
import com.ralvefen.spring.base.BaseActivity;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.UpdateBean;
import com.ralvefen.spring.utils.DataCleanManager2;
import com.ralvefen.spring.utils.PrefUtil;
import com.ralvefen.spring.utils.ToastUtil;
import com.ralvefen.spring.widget.TitleBar;

import util.UpdateAppUtils;

/**
 * 设置
 */

public class SettingActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTb;
    @BindView(R.id.ll_editPwd)
    LinearLayout mLlEditPwd;
    @BindView(R.id.ll_feedback)
    LinearLayout mLlFeedback;
    @BindView(R.id.ll_clearCache)
    LinearLayout mLlClearCache;
    @BindView(R.id.ll_update)
    LinearLayout mLlUpdate;
    @BindView(R.id.ll_aboutUs)
    LinearLayout mLlAboutUs;
    @BindView(R.id.tv_cache)
    TextView mTvCache;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        // The activity is added through App.addActivity, the same App whose removeAllActivity runs
        // at logout.
        App.addActivity(this);
        getCache();
        getAPPLocalVersion();
    }


    @OnClick({R.id.ll_editPwd, R.id.ll_feedback, R.id.ll_clearCache, R.id.ll_update, R.id.ll_aboutUs, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_editPwd:
                startActivity(EditPwdActivity.class);
                break;
            case R.id.ll_feedback:
                startActivity(AddFeedBackActivity.class);
                break;
            case R.id.ll_clearCache:
                clearCache();
                break;
            case R.id.ll_update:
                update();
                break;
            case R.id.ll_aboutUs:
                startActivity(AboutUsActivity.class);
                break;
            case R.id.btn_logout:
                logout();
                break;
        }
    }



    /**
     * Any exception while measuring the cache is printed and swallowed, and the label keeps its
     * previous text.
     */
    private void getCache(){
        try {
            mTvCache.setText(DataCleanManager2.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getAPPLocalVersion(){
        PackageManager manager = getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            // Prefixes the versionName, so "1.2.0" is shown as "V1.2.0".
            mTvVersion.setText("V"+info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is declared to be thrown, although the lookup asks about this
            // app's own package. If it happens, the label stays unset.
            e.printStackTrace();
        }
    }

    //清除缓存
    private void clearCache(){
        DataCleanManager2.clearAllCache(this);
        // The size is measured again straight after clearing so that the label shows the new
        // total.
        getCache();
        ToastUtil.showOne(this,getString(R.string.clear_cache_success));
    }

    //更新版本
    private void update() {
        ApiHelper.getInstance().update().subscribe(new NetObserver<UpdateBean>() {
            @Override
            protected void onError(ApiException ex) {
                showToast(ex.getDisplayMessage());
            }

            @Override
            public void onNext(UpdateBean updateBean) {
                // Nothing happens when data is null. Otherwise the server's version code, version
                // name, download url and notes are passed to UpdateAppUtils, which makes the
                // update decision.
                if (updateBean.data!=null){

            UpdateAppUtils.from(SettingActivity.this)
                    .checkBy(1001)
                    .serverVersionCode((updateBean.data.versioncode))
                    .serverVersionName((updateBean.data.versionname))
                    .apkPath((updateBean.data.url))
                    .showNotification(true)
                    .updateInfo((updateBean.data.content))
                    .update();
                }
            }
        });
    }



    private void logout() {
        // commit() writes the cleared preferences synchronously, so they are already empty before
        // the API client is reloaded and the login screen starts.
        PrefUtil.getDefault().edit().clear().commit();
        ApiHelper.getInstance().reload();
        App.removeAllActivity();
        startActivity(LoginActivity.class);
    }
}
