/*
 * Feedback form with three required text fields: the feedback itself, a contact name and a contact
 * way. Pressing commit runs checkInput, which trims each field into a member and reports the first
 * empty one by toast. Only when all three are filled does addFeedback send them. Success opens a
 * result dialog; failure shows the error's display message.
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

/**
 * 提交意见反馈
 */
public class AddFeedBackActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTb;
    @BindView(R.id.et_feedback)
    EditText mEtFeedback;
    @BindView(R.id.et_contact)
    EditText mEtContact;
    @BindView(R.id.et_way)
    EditText mEtWay;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    private String feedback;
    private String contacts;
    private String way;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_feed_back;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        App.addActivity(this);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // addFeedback reads the members that checkInput has just set, so the check must come
        // first.
        if (checkInput()) {
            addFeedback();
        }
    }

    /**
     * 检查输入信息是否合理
     */
    private boolean checkInput() {
        feedback = mEtFeedback.getText().toString().trim();
        contacts = mEtContact.getText().toString().trim();
        way = mEtWay.getText().toString().trim();
        // The order decides which hint shows when several fields are empty. For example, empty
        // feedback and an empty way show only the advice hint.
        if (TextUtils.isEmpty(feedback)) {
            showToast(getString(R.string.hint_input_advice));
        } else if (TextUtils.isEmpty(contacts)) {
            showToast(getString(R.string.hint_input_contacts));
        } else if (TextUtils.isEmpty(way)) {
            showToast(getString(R.string.hint_input_ways));
        } else {
            return true;
        }
        return false;
    }

    /**
     * 添加意见反馈
     */
    private void addFeedback() {
        // Arguments go in the order feedback, contact, way.
        ApiHelper.getInstance().feedback(feedback, contacts, way)
                .subscribe(new NetObserver<CommonBean>() {

                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        // The activity is not finished, so the screen stays open under the dialog.
                        ResultDialog dialog = new ResultDialog(AddFeedBackActivity.this, R.mipmap.chenggong, getString(R.string.commit_success));
                        dialog.show();
                    }
                });
    }
}
