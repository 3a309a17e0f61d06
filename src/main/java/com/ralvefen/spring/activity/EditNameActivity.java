/*
 * Lets the user change their display name. The commit button reads the trimmed name, rejects an
 * empty one with a hint, and otherwise sends it to the server. On success the activity returns the
 * new name to its caller and closes.
 */
package com.ralvefen.spring.activity;

import android.content.Intent;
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
import com.ralvefen.spring.http.gsonbean.PersonInfoBean;
import com.ralvefen.spring.widget.TitleBar;

public class EditNameActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTb;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;

    private String type;
    private String name;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_edit_name;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        App.addActivity(this);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        editName();
    }

    /**
     * 更改姓名
     */
    private void editName() {
        // The fixed type "2" is sent along with the name.
        type = "2";
        name = mEtName.getText().toString().trim();

        // Because the input is trimmed, input of only spaces counts as empty, so "   " shows the
        // hint and no request is made.
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.input_nickname));
        } else {
            ApiHelper.getInstance().edit_name(type, name)
                    .subscribe(new NetObserver<PersonInfoBean>() {
                        @Override
                        protected void onError(ApiException ex) {
                            showToast(ex.getDisplayMessage());
                        }

                        @Override
                        public void onNext(PersonInfoBean personInfoBean) {
                            showToast(getString(R.string.edit_success));

                            // The caller receives RESULT_OK with the name under the extra "name".
                            // A failed request only shows its message as a toast and keeps the
                            // activity open.
                            Intent intent = new Intent();
                            intent.putExtra("name", name);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
        }
    }
}
