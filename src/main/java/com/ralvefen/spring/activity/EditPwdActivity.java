/*
 * Lets the user change their password. On save, checkInput reads the three trimmed inputs and
 * rejects the first empty one. Only after that does editPwd send the old, new and confirmation
 * values to the server. checkInput must run first, because editPwd reads the fields it fills.
 */
package com.ralvefen.spring.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvefen.spring.R;
import com.ralvefen.spring.base.App;
import com.ralvefen.spring.base.BaseActivity;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.CommonBean;
import com.ralvefen.spring.widget.TitleBar;
import com.ralvefen.spring.widget.dialogs.ResultDialog;

public class EditPwdActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTb;
    @BindView(R.id.et_oldPwd)
    EditText mEtOldPwd;
    @BindView(R.id.et_newPwd)
    EditText mEtNewPwd;
    @BindView(R.id.et_confirmPwd)
    EditText mEtConfirmPwd;
    @BindView(R.id.btn_save)
    Button mBtnSave;

    /**
     * Set by checkInput and read by editPwd.
     */
    private String oldPwd;
    private String newPwd;
    private String confirmPwd;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_edit_pwd;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        App.addActivity(this);
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        if (checkInput()) {
            editPwd();
        }
    }

    /**
     * 校验用户输入
     */
    private boolean checkInput() {
        oldPwd = mEtOldPwd.getText().toString().trim();
        newPwd = mEtNewPwd.getText().toString().trim();
        confirmPwd = mEtConfirmPwd.getText().toString().trim();

        // Each of the three checks shows the same hint text. Only emptiness is tested here, and
        // the new and confirmation values are both sent as entered.
        if (TextUtils.isEmpty(oldPwd)) {
            showToast(getString(R.string.str_pwd_empty));
        } else if (TextUtils.isEmpty(newPwd)) {
            showToast(getString(R.string.str_pwd_empty));
        } else if (TextUtils.isEmpty(confirmPwd)) {
            showToast(getString(R.string.str_pwd_empty));
        } else {
            return true;
        }
        return false;
    }

    /**
     * 修改密码
     */
    private void editPwd() {
        ApiHelper.getInstance().editPwd(oldPwd, newPwd, confirmPwd)
                .subscribe(new NetObserver<CommonBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        // A non-null response shows a dialog with the server's msg, and the
                        // activity stays open. A failed request only shows its message as a toast.
                        if (commonBean != null) {
                            ResultDialog dialog = new ResultDialog(EditPwdActivity.this,
                                    R.mipmap.chenggong, commonBean.msg);
                            dialog.show();
                        }
                    }
                });
    }
}
