/*
 * Lists orders from orderList2, with status "0" and page size "500", in a TwinklingRefreshLayout.
 * Only pulling down triggers a request: it resets page to 1 and calls initData. Each response
 * updates mDatas, then builds a new MultipleItemQuickAdapter over it and attaches its click
 * listeners. Tapping a row, or its pay or cancel button, opens PayOrderDetailActivity with that
 * order's id.
 */
package com.ralvefen.spring.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvefen.spring.R;
import com.ralvefen.spring.activity.PayOrderDetailActivity;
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

public class PayOrderFragment extends BaseFragment {

    @BindView(R.id.rcl)
    RecyclerView mRcl;
    @BindView(R.id.trf)
    TwinklingRefreshLayout mRrf;
    MultipleItemQuickAdapter adapter;
    /**
     * Starts at 0, and onRefresh is the only place that sets it, to 1.
     */
    private int page;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_order;
    }

    @Override
    public void onCreateView() {
        initRecycler();
    }

    private void initRecycler() {
        mRcl.setLayoutManager(new LinearLayoutManager(getActivity()));
        //下拉刷新
        mRrf.startRefresh();
        // With load-more disabled, onLoadMore only finishes the gesture, and the list holds a
        // single page.
        mRrf.setEnableLoadmore(false);
        mRrf.setEnableOverScroll(false);//下拉的时候不出现水纹
        mRrf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Page 1 makes the response replace mDatas instead of appending to it.
                page = 1;
                initData();
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                refreshLayout.finishLoadmore();
            }
        });
    }

    private void initData() {
        String status = "0";
        // Status, page and page size are all sent as strings.
        String pagesize = "500";
        ApiHelper.getInstance()
                 .orderList2(status,String.valueOf(page),pagesize)
                 .subscribe(new NetObserver<OrderListBean>() {
                     @Override
                     protected void onError(ApiException ex) {
                         showToast(ex.getDisplayMessage());
                         LogPlus.e(ex.toString());
                     }

                     @Override
                     public void onNext(OrderListBean orderListBean) {
                         mRrf.finishRefreshing();
                         // On page 1 the response replaces the list, and an empty one empties it.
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
                         // A fresh adapter is built over the same mDatas on each response. Its
                         // listeners belong to that instance, so they are attached again right
                         // after the adapter field is assigned.
                         adapter = new MultipleItemQuickAdapter(mDatas, getActivity());
                         mRcl.setAdapter(adapter);
                         initAdapterClickListener();
                     }
                 });
    }

    /**
     * Shared by the adapter and the click handlers, which index it by the tapped position.
     */
    private List<OrderListBean.DataBean> mDatas = new ArrayList<>();

    private void initAdapterClickListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter,
                    View view,
                    int position) {
                // Both the pay and the cancel button open the order detail screen with the order's
                // id.
                switch (view.getId()) {
                    case R.id.btn_pay:
                        startActivity(new Intent(getActivity(), PayOrderDetailActivity.class).putExtra("id",mDatas.get(position).id));
                        break;
                    case R.id.btn_cancel:
                        startActivity(new Intent(getActivity(), PayOrderDetailActivity.class).putExtra("id",mDatas.get(position).id));
                        break;
                }

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter,
                    View view,
                    int position) {
                // Tapping anywhere else on the row opens the same detail screen.
                startActivity(new Intent(getActivity(), PayOrderDetailActivity.class).putExtra("id",mDatas.get(position).id));
            }
        });
    }
}
