/*
 * Loads the address list from the server each time the screen starts and shows it in a
 * RecyclerView. If the list is empty, it shows the empty-state stub instead. initData subscribes
 * to ApiHelper's get_address call. Its onNext either builds a new AddressManageAdapter over the
 * returned list or reveals the stub. Tapping the add-address text opens AddAddressActivity, and
 * because onStart runs again on return, the list is fetched afresh.
 */
package com.ralvefen.spring.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvefen.spring.R;
import com.ralvefen.spring.adapter.AddressManageAdapter;
import com.ralvefen.spring.base.App;
import com.ralvefen.spring.base.BaseActivity;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.AddressListBean;
import com.ralvefen.spring.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class AddressManageActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    TitleBar mTb;
    @BindView(R.id.rcl)
    RecyclerView mRcl;
    @BindView(R.id.tv_addAddress)
    TextView mTvAddAddress;
    @BindView(R.id.ll_empty)
    ViewStub mVsEmpty;
    /**
     * Replaced by each successful load rather than appended to, so it holds only the latest server
     * list. It starts as an empty list so it is never null before the first response.
     */
    private List<AddressListBean.DataBean> mDatas = new ArrayList<>();
    private AddressManageAdapter adapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_address_manage;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        App.addActivity(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading here instead of once in afterSetContentView means that coming back from
        // AddAddressActivity refreshes the list.
        initData();
    }

    private void initData() {
        //获取收货地址列表
        ApiHelper.getInstance().get_address().subscribe(new NetObserver<AddressListBean>() {
            @Override
            protected void onError(ApiException ex) {
                showToast(ex.getDisplayMessage());
            }

            @Override
            public void onNext(AddressListBean addressListBean) {
                // Expects data to be non-null. An empty list shows the empty-state stub instead of
                // the list, and a list that has addresses again hides it.
                if (addressListBean.data.size() > 0) {
                    mVsEmpty.setVisibility(View.GONE);
                    mTb.rightText.setVisibility(View.VISIBLE);
                    mTb.rightText.setText(R.string.save);
                    mTb.setRightOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    // Layout manager, adapter and title-bar button are all set up anew on every
                    // non-empty load, so a reload swaps in a fresh adapter rather than updating
                    // the old one.
                    mRcl.setLayoutManager(new LinearLayoutManager(AddressManageActivity.this));
                    mDatas = addressListBean.data;
                    adapter = new AddressManageAdapter(AddressManageActivity.this, mDatas);
                    mRcl.setAdapter(adapter);
                } else {
                    mVsEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({ R.id.tv_addAddress})
    public void onViewClicked() {
        startActivity(AddAddressActivity.class);
    }
}
