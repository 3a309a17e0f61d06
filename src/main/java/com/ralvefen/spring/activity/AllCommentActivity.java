/*
 * Shows comments fetched with moreComment for the id passed in the "id" intent extra, 20 per
 * request. The refresh layout's callbacks drive all loading: pull-to-refresh sets page to 1 and
 * load-more increments it, and both then call initData to request that page. The answer replaces
 * the adapter's rows for page 1 and is appended for later pages. A response whose msg is not the
 * expected text only shows a toast. A failed load-more steps page back by one.
 */
package com.ralvefen.spring.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ralvefen.spring.R;
import com.ralvefen.spring.adapter.AllCommentAdapter;
import com.ralvefen.spring.base.BaseActivity;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.LoadMoreCommentBean;
import com.ralvefen.spring.widget.TitleBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AllCommentActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTb;
    @BindView(R.id.mRefreshLayout)
    TwinklingRefreshLayout trf;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;

    private AllCommentAdapter adapter;
    private List<LoadMoreCommentBean.DataBean.DetailBean> mDatas = new ArrayList<>();
    private List<LoadMoreCommentBean.DataBean.DetailBean> list = new ArrayList<>();
    /**
     * Page most recently requested: 1 after a refresh, raised by each load-more and lowered again
     * when a load-more fails.
     */
    private int page;
    private String id;
    /**
     * Sent unchanged, as a string, with every page request.
     */
    private String pageSize = "20";

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_all_comment;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);

       id = getIntent().getStringExtra("id");
        initRecycler();
    }

    private void initRecycler(){

        adapter = new AllCommentAdapter(this);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setAdapter(adapter);

        //刷新
        trf.startRefresh();
        trf.setEnableLoadmore(true);
        trf.setEnableOverScroll(false);
        // afterSetContentView never calls initData directly, so the first load comes from the
        // startRefresh call above reaching onRefresh.
        trf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {

                page = 1;
                initData();
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Example: after pages 1 and 2, page becomes 3 and "3" is requested. If that
                // fails, onError sets page back to 2, so the next pull asks for 3 again.
                page++;
                initData();
                refreshLayout.finishLoadmore();
            }

        });
    }

    private void initData() {
        // The page this request asks for. Its answer is placed by it, whatever page is by then.
        final int requestPage = page;
        ApiHelper.getInstance().moreComment(id,String.valueOf(page),pageSize)
                .subscribe(new NetObserver<LoadMoreCommentBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getDisplayMessage());
                        // A failed load-more is asked for again by the next one.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onNext(LoadMoreCommentBean bean) {
                        // A matching msg replaces the adapter's rows on page 1 and appends them on
                        // any later page. Any other msg leaves the list unchanged and shows a
                        // toast. mDatas and list keep only the last page each received, while the
                        // adapter holds the accumulated rows.
                        if(requestPage == 1&&bean.msg.equals("加载更多评论") ){
                            mDatas = bean.data.detail;
                            adapter.setNewData(mDatas);
                        }else if(bean.msg.equals("加载更多评论")){
                            list = bean.data.detail;
                            adapter.addData(list);
                        }else{
                            showToast("已无更多数据");
                        }

                    }
                });
    }
}
