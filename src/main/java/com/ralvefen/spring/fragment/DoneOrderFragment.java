/*
 * Shows a single-column list of orders requested with status "3", loaded through pull-to-refresh.
 * onCreateView sets up the RecyclerView and the refresh layout. Each refresh sets page to 1 and
 * calls initData, whose response refills mDatas, creates a new MultipleItemQuickAdapter and
 * registers the row click handler. A row tap opens DoneOrderDetailActivity with the id of the
 * order at that position in mDatas.
 */
package com.ralvefen.spring.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvefen.spring.R;
import com.ralvefen.spring.activity.DoneOrderDetailActivity;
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

public class DoneOrderFragment extends BaseFragment {


    @BindView(R.id.rcl)
    RecyclerView mRcl;
    @BindView(R.id.trf)
    TwinklingRefreshLayout mRrf;
    /**
     * The same list instance is kept throughout: responses clear and refill it, so the click
     * handler and the adapter share one set of rows.
     */
    private List<OrderListBean.DataBean> mDatas = new ArrayList<>();
    /**
     * Null until the first response; each response replaces it.
     */
    MultipleItemQuickAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_done_order;
    }

    @Override
    public void onCreateView() {
        initRecycler();
    }

    private void initRecycler() {
        mRcl.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts the indicator; orders are requested only in onRefresh.
        mRrf.startRefresh();
        // Load-more is off, so onLoadMore only ends its indicator.
        mRrf.setEnableLoadmore(false);
        mRrf.setEnableOverScroll(false);
        mRrf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // With page 1, onNext clears mDatas before it adds the response rows.
                page = 1;
                initData();
                // The indicator ends immediately after the request is started, not when a response
                // arrives.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout tkRefreshLayout) {
                tkRefreshLayout.finishLoadmore();
            }
        });
    }

    private int page;

    private void initData() {
        String status = "3";
        // Sent as strings: status "3", the page, for example "1", and page size "500".
        String pagesize = "500";
        ApiHelper.getInstance().orderList2(status, String.valueOf(page), pagesize).subscribe(new NetObserver<OrderListBean>() {
            @Override
            protected void onError(ApiException ex) {
                // Errors show the display message in a toast and log the exception; the existing
                // rows remain.
                showToast(ex.getDisplayMessage());
                LogPlus.e(ex.toString());
            }

            @Override
            public void onNext(OrderListBean orderListBean) {
                // An empty page-1 response empties the list.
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
                // Each response creates a new adapter, so the click handler is set again
                // afterwards on that adapter.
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
                // The tapped position indexes mDatas directly; the second row, for example, sends
                // mDatas.get(1).id.
                startActivity(new Intent(getActivity(),DoneOrderDetailActivity.class)
                .putExtra("id",mDatas.get(position).id));
            }
        });
    }


}
