/*
 * Lists the user's collected products with pull-to-refresh and paged load-more, lets a row open
 * its product detail, and lets a cancel tap remove it. initRecycler creates the adapter and its
 * click handler before initData installs the refresh listener. collectGood fills the adapter
 * according to the page number and the reply's msg. The id field is shared: the click handler
 * writes it, and both the detail launch and cancelCollect read it.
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
import com.ralvefen.spring.adapter.CollectAdapter;
import com.ralvefen.spring.base.App;
import com.ralvefen.spring.base.BaseActivity;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.CollectGoodBean;
import com.ralvefen.spring.http.gsonbean.CollectGoodListBean;
import com.ralvefen.spring.widget.TitleBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    TwinklingRefreshLayout mRefreshLayout;

    private CollectAdapter adapter;
    /**
     * Holds the latest first-page list. It is replaced by reference on each page-1 reply, and the
     * click handler looks rows up in it by position.
     */
    private List<CollectGoodListBean.DataBean.InfoBean> mDatas = new ArrayList<>();
    /**
     * Holds only the most recent later page before it is appended.
     */
    private List<CollectGoodListBean.DataBean.InfoBean> list = new ArrayList<>();
    private String pageSize = "20";
    private int page;
    /**
     * Product id of the row clicked last.
     */
    private String id;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        App.addActivity(this);
        initRecycler();
        initData();
    }

    private void initRecycler() {
        adapter = new CollectAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        //监听
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The id is looked up in mDatas by the clicked position and stored before the
                // branch, because both cases below use it.
                id = mDatas.get(position).id;
                switch (view.getId()) {
                    // A tap on the cancel view removes the collection, and a tap on the row view
                    // opens the product detail with the id as the "id" extra.
                    case R.id.tv_cancel:
                        cancelCollect(position);
                        break;
                    case R.id.rl_view:
                        startActivity(new Intent(MyCollectActivity.this, ProductDetailActivity.class).putExtra("id", id));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initData() {
        //设置开启
        mRefreshLayout.setEnableLoadmore(true);
        //设置刷新
        mRefreshLayout.startRefresh();
        mRefreshLayout.setEnableOverScroll(false);
        //设置监听
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, so the reply goes through setNewData and
                // replaces the rows.
                page = 1;
                collectGood();
                // The spinner is closed as soon as collectGood returns, not when the reply
                // arrives.
                mRefreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more advances page before the request. A reply whose msg does not match
                // leaves it advanced, while onError steps it back.
                page++;
                collectGood();
                mRefreshLayout.finishLoadmore();
            }
        });
    }

    private void collectGood() {
        ApiHelper.getInstance().collectGood(String.valueOf(page), pageSize).subscribe(new NetObserver<CollectGoodListBean>() {
            @Override
            protected void onError(ApiException ex) {
                showToast(ex.getDisplayMessage());
                // A failed load-more is asked for again by the next one.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onNext(CollectGoodListBean collectGoodListBean) {
                // Only a reply whose msg equals this fixed text counts as a list page. On page 1
                // its list replaces the adapter's rows; on any later page it is appended. Any
                // other msg shows a no-more-data hint. Example: a page-3 reply with a different
                // msg shows the hint and leaves page at 3.
                if (page == 1 && collectGoodListBean.msg.equals("收藏商品列表")) {
                    mDatas = collectGoodListBean.data.info;
                    adapter.setNewData(mDatas);
                } else if (collectGoodListBean.msg.equals("收藏商品列表")) {
                    list = collectGoodListBean.data.info;
                    adapter.addData(list);
                } else {
                    showToast("已无更多数据");
                }
            }
        });
    }

    //取消收藏
    private void cancelCollect(final int position) {
        // Uses the id field set at click time. The row is kept as an item, since an earlier
        // removal can shift its position before this response arrives.
        final CollectGoodListBean.DataBean.InfoBean item = adapter.getData().get(position);
        // The cancel request is sent through collectProduct with the id stored at click time.
        ApiHelper.getInstance().collectProduct(id).subscribe(new NetObserver<CollectGoodBean>() {
            @Override
            protected void onError(ApiException ex) {
                showToast(ex.getDisplayMessage());
            }

            @Override
            public void onNext(CollectGoodBean collectGoodBean) {
                // The row is removed on any response, whatever msg says.
                showToast(collectGoodBean.msg);
                // The row is removed by object equality rather than by index, and
                // notifyDataSetChanged redraws every row.
                adapter.getData().remove(item);
                adapter.notifyDataSetChanged();
            }
        });

    }
}
