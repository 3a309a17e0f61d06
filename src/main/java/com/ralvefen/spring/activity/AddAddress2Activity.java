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
     * Every tap of btn_save shows the success dialog with the save_success text.
     */
    @OnClick(R.id.btn_save)
    public void onViewClicked(View view) {
        // The dialog gets the success icon and the save_success string.
        ResultDialog dialog = new ResultDialog(this, R.mipmap.chenggong, getString(R.string.save_success));
        dialog.show();
    }
}
