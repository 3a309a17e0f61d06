/*
 * Shows the orders fetched with status "2" as one page of up to 500 rows. Pull-to-refresh reloads
 * the list, and tapping a row opens its detail screen. onCreateView sets up the list and refresh
 * layout. The refresh listener resets page to 1 and calls initData. Each answer rebuilds mDatas,
 * sets a fresh adapter on the list and attaches the click listener again. Load-more is turned off,
 * and its callback only ends the load-more animation.
 */
package com.ralvefen.spring.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvefen.spring.R;
import com.ralvefen.spring.activity.ReceiveOrderDetailActivity;
import com.ralvefen.spring.adapter.MultipleItemQuickAdapter;
import com.ralvefen.spring.base.BaseFragment;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.OrderListBean;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ReceiveOrderFragment extends BaseFragment{
    @BindView(R.id.rcl)
    RecyclerView mRcl;

    @BindView(R.id.trf)
    TwinklingRefreshLayout mRrf;

    MultipleItemQuickAdapter adapter;

    /**
     * Set to 1 on each pull-to-refresh. initData sends it as the page number, and onNext clears
     * mDatas when it is 1.
     */
    private int page;

    private List<OrderListBean.DataBean> mDatas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deliver_order;
    }

    @Override
    public void onCreateView() {
        initRecycler();
    }

    private void initRecycler(){
        mRcl.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRrf.startRefresh();
        mRrf.setEnableLoadmore(false);
        mRrf.setEnableOverScroll(false);
        mRrf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // With page 1, onNext clears mDatas before adding the answer, so a refresh
                // replaces the list instead of appending to it.
                page =1;
                initData();
                // The spinner stops as soon as the request is sent, and the list fills later when
                // onNext runs.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                refreshLayout.finishLoadmore();
            }
        });
    }

    private void initData(){
        String status = "2";
        String pagesize = "500";
        // All three query values go as strings; page 1 is sent as "1".
        ApiHelper.getInstance().orderList2(status,String.valueOf(page),pagesize).subscribe(new NetObserver<OrderListBean>() {
            @Override
            protected void onError(ApiException ex) {
                showToast(ex.getDisplayMessage());
            }

            @Override
            public void onNext(OrderListBean orderListBean) {
                // A first page with no items leaves the list empty.
                if (page == 1){
                    mDatas.clear();
                    if (orderListBean.data.size() > 0){
                        mDatas.addAll(orderListBean.data);
                    }
                }else{
                    if (orderListBean.data.size() > 0){
                        mDatas.addAll(orderListBean.data);
                    }
                }
                // A new adapter is built on every answer, so the click listener has to be attached
                // again right after. initAdapterClickListener needs adapter to be non-null, which
                // holds only once onNext has run.
                adapter = new MultipleItemQuickAdapter(mDatas,getActivity());
                mRcl.setAdapter(adapter);
                initAdapterClickListener();
            }
        });
    }

    private void initAdapterClickListener(){
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // position indexes mDatas, the same list the adapter was built from, so the tapped
                // row's id is passed as the "id" extra.
                startActivity(new Intent(getActivity(),ReceiveOrderDetailActivity.class).putExtra("id",mDatas.get(position).id));
            }
        });
    }
}
