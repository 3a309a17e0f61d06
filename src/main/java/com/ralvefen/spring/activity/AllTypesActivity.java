/*
 * Fetches the main-page data once after the content view is set and lists its pclass entries. Each
 * entry opens GoodListActivity when tapped. onNext keeps the response's data in a field, and the
 * item-click listener reads it at tap time to turn a row position into that entry's id and name.
 * These are sent as the "cid" and "title" extras.
 */
package com.ralvefen.spring.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvefen.spring.R;
import com.ralvefen.spring.adapter.AllTypeAdapter;
import com.ralvefen.spring.base.BaseActivity;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.MainPageBean;
import com.ralvefen.spring.widget.TitleBar;

public class AllTypesActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTb;
    @BindView(R.id.rcl)
    RecyclerView mRcl;
    private AllTypeAdapter adapter;
    private String cid;
    private String title;
    /**
     * Set only from a response whose data is non-null. The click listener reads it when tapped, so
     * it must hold the same list the adapter was given.
     */
    private MainPageBean.DataBean data;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_all_types;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        getMainPage();
    }

    private void getMainPage() {
        ApiHelper.getInstance().mainPage()
                .subscribe(new NetObserver<MainPageBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(MainPageBean mainPageBean) {
            if(mainPageBean.data != null){
                data = mainPageBean.data;
                // An empty class list leaves the RecyclerView with no layout manager or adapter,
                // so nothing is shown and no message appears.
                if (data.pclass.size()>0){
                    mRcl.setLayoutManager(new LinearLayoutManager(AllTypesActivity.this));
                    adapter = new AllTypeAdapter(AllTypesActivity.this);
                    mRcl.setAdapter(adapter);
                    adapter.setNewData(data.pclass);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The position indexes data.pclass directly, which works because the
                            // adapter was given that same list. For example, tapping the third row
                            // sends pclass.get(2).id as "cid". The adapter parameter here shadows
                            // the field.
                            cid = data.pclass.get(position).id;
                            title = data.pclass.get(position).name;
                            Intent intent = new Intent(getActivity(), GoodListActivity.class);
                            intent.putExtra("cid", cid);
                            intent.putExtra("title", title);
                            startActivity(intent);
                        }
                    });

                }
            }

                    }
                });


    }
}
