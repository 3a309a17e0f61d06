/*
 * Shows a single-column list of orders requested with status "4", loaded whenever the
 * pull-to-refresh layout fires a refresh. onCreateView sets up the RecyclerView and the refresh
 * layout. Each refresh sets page to 1 and calls initData, whose response refills mDatas, builds a
 * new MultipleItemQuickAdapter over it and attaches click handlers again. Tapping a row, or a
 * child view inside a row, opens CommentOrderDetailActivity with that order's id. The adapter and
 * both click handlers read the same mDatas list, so a row position is also an index into it.
 */
package com.ralvefen.spring.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvefen.spring.R;
import com.ralvefen.spring.activity.CommentOrderDetailActivity;
import com.ralvefen.spring.adapter.MultipleItemQuickAdapter;
import com.ralvefen.spring.base.BaseFragment;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.OrderListBean;
import com.ralvefen.spring.utils.LogPlus;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CommentOrderFragment extends BaseFragment {


    @BindView(R.id.rcl)
    RecyclerView mRcl;
    @BindView(R.id.trf)
    TwinklingRefreshLayout mRrf;
    /**
     * One list instance for the fragment's whole life: responses clear and refill it rather than
     * replace it, so the adapter and the click handlers always read the same list.
     */
    private List<OrderListBean.DataBean> mDatas = new ArrayList<>();
    /**
     * Replaced on every successful response and null until the first one arrives, so
     * initAdapterClickListener may only run after it has been assigned.
     */
    MultipleItemQuickAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment_order;
    }

    @Override
    public void onCreateView() {
        initRecycler();
    }

    private void initRecycler() {
        mRcl.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts the refresh indicator; orders are requested only from onRefresh, never directly
        // from this method.
        mRrf.startRefresh();
        // Load-more is turned off, so onLoadMore only closes its indicator and this screen asks
        // for no further page.
        mRrf.setEnableLoadmore(false);
        mRrf.setEnableOverScroll(false);
        mRrf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Every refresh restarts at page 1, which makes onNext clear mDatas before it adds
                // the new rows.
                page = 1;
                initData();
                // The indicator closes as soon as the request is started, without waiting for
                // onNext or onError.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout tkRefreshLayout) {
                tkRefreshLayout.finishLoadmore();
            }
        });
    }

    /**
     * Page number sent with the request: 0 until the first refresh sets it to 1.
     */
    private int page;

    private void initData() {
        String status = "4";
        // Status, page and page size all go to orderList2 as strings; for example page 1 is sent
        // as "1" together with a page size of "500".
        String pagesize = "500";
        ApiHelper.getInstance().orderList2(status, String.valueOf(page), pagesize).subscribe(new NetObserver<OrderListBean>() {
            @Override
            protected void onError(ApiException ex) {
                // A failure shows the exception's display message and logs the whole exception;
                // mDatas and the current adapter stay as they were.
                showToast(ex.getDisplayMessage());
                LogPlus.e(ex.toString());
            }

            @Override
            public void onNext(OrderListBean orderListBean) {
                // On page 1 the list is replaced, and an empty response empties it.
                if (page == 1) {
                    mDatas.clear();
                    if (orderListBean.data.size() > 0) {
                        mDatas.addAll(orderListBean.data);
                    }
                } else {
                    if (orderListBean.data.size() > 0) {
                        mDatas.addAll(orderListBean.data);
                    }
                }
                // A new adapter is built on every response, so the listeners set on the old
                // adapter have to be registered again on this one below.
                adapter = new MultipleItemQuickAdapter(mDatas, getActivity());
                mRcl.setAdapter(adapter);
                initAdapterClickListener();
            }
        });
    }

    private void initAdapterClickListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(),CommentOrderDetailActivity.class);
                // position indexes mDatas, the list the adapter was built from; tapping the third
                // row, for example, sends mDatas.get(2).id.
                intent.putExtra("id",mDatas.get(position).id);
                startActivity(intent);
            }
        });
        // A click on a child view opens the same detail screen, with the same id, as a click on
        // the row itself.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(),CommentOrderDetailActivity.class);
                intent.putExtra("id",mDatas.get(position).id);
                startActivity(intent);
            }
        });
    }


}
