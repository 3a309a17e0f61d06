/*
 * Address form without a region picker or postcode field: it has name, phone, detail and a default
 * checkbox. Pressing save sends the trimmed fields straight to the server with no local checks, so
 * empty fields go up as empty strings. Success opens a result dialog; failure shows the error's
 * display message as a toast.
 */
package com.ralvefen.spring.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

/**
 * <收货地址 修改地址>
 */
public class AddAddress2Activity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTb;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_detail)
    EditText mEtDetail;
    @BindView(R.id.cb_default)
    CheckBox mCbDefault;
    @BindView(R.id.btn_save)
    Button mBtnSave;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_address2;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        App.addActivity(this);
    }


    /**
     * Saves the form through the same addAddress call as AddAddressActivity. The form has no region
     * or postcode fields, so those go empty. The success dialog shows only when the server accepts;
     * otherwise its msg shows.
     */
    @OnClick(R.id.btn_save)
    public void onViewClicked(View view) {
        // The default flag is "1" when ticked and null otherwise, the same values
        // AddAddressActivity sends. The three empty strings fill the province, city and area
        // slots, and the empty string after detail fills the postcode slot.
        ApiHelper.getInstance().addAddress(mEtName.getText().toString().trim(), mEtPhone.getText().toString().trim(),
                "", "", "", mEtDetail.getText().toString().trim(), "", mCbDefault.isChecked() ? "1" : null)
                .subscribe(new NetObserver<CommonBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        // Nothing here finishes the activity, so the screen stays open under the
                        // dialog with the form still filled.
                        ResultDialog dialog = new ResultDialog(AddAddress2Activity.this, R.mipmap.chenggong, getString(R.string.save_success));
                        dialog.show();
                    }
                });
    }
}
