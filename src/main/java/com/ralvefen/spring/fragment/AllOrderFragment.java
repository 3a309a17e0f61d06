/*
 * Shows one tab of the user's order list, filtered by a status string passed through newInstance
 * and read back in onAttach. Each time the fragment resumes while visible, it goes back to page 1
 * and calls initData, which asks ApiHelper.orderList for up to 20 orders. Replies replace mDatas
 * on page 1 or are appended on later pages, and each order's status code then sets its item type.
 * Tapping a row or one of its buttons opens the detail screen for that type, passing the order id.
 */
package com.ralvefen.spring.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvefen.spring.R;
import com.ralvefen.spring.activity.CommentOrderDetailActivity;
import com.ralvefen.spring.activity.DeliverOrderDetailActivity;
import com.ralvefen.spring.activity.DoneOrderDetailActivity;
import com.ralvefen.spring.activity.PayOrderDetailActivity;
import com.ralvefen.spring.activity.ReceiveOrderDetailActivity;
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

public class AllOrderFragment extends BaseFragment {

    /**
     * Backing list shared with the adapter; click handlers index into it by adapter position, so
     * it must stay in step with what the adapter shows.
     */
    private List<OrderListBean.DataBean> mDatas = new ArrayList<>();

    /**
     * 1-based page number sent to the server; onResume and pull-to-refresh set it to 1, load-more
     * raises it.
     */
    private int page;

    @BindView(R.id.rcl)
    RecyclerView mRcl;
    @BindView(R.id.trf)
    TwinklingRefreshLayout trf;

    private MultipleItemQuickAdapter adapter;
    /**
     * Status filter sent with every order request; empty until onAttach reads it from the
     * arguments.
     */
    private String status = "";
    /**
     * Last visibility hint; onResume loads only when it is true, so a tab resumed off-screen makes
     * no request.
     */
    private boolean visibleToUser = false;

    /**
     * The status goes into the arguments Bundle so that onAttach can read it back.
     */
    public static AllOrderFragment newInstance(String status) {
        AllOrderFragment fragment = new AllOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        this.visibleToUser = isVisibleToUser;
        // A tab swiped into view after it has already resumed gets no new onResume, so it is
        // called here to trigger the load.
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires a fragment built by newInstance, since this reads the "status" entry of the
        // Bundle that method sets.
        status =  getArguments().getString("status");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Always back to page 1 on resume, so returning to the tab reloads from the first page.
        page = 1;
        if (visibleToUser){
            initData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_order;
    }

    @Override
    public void onCreateView() {
        initRecycler();
    }

    private void initRecycler() {

        // Load-more is switched off on the layout, so reloading here comes from pull-to-refresh
        // and resume.
        trf.setEnableLoadmore(false);
        trf.setEnableOverScroll(false);
        mRcl.setLayoutManager(new LinearLayoutManager(getActivity()));
        trf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                initData();
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                page++;
                initData();
                refreshLayout.finishLoadmore();
            }
        });
        // The adapter is built over mDatas itself, so changes to that list show after the adapter
        // is notified.
        adapter = new MultipleItemQuickAdapter(mDatas, getActivity());
        mRcl.setAdapter(adapter);
        setAdapterClickListener();
    }


    private void initData() {
        LogPlus.e("isVisibleToUser=onResume=initData=" + status);

        // Fixed page size; together with page it picks the slice, e.g. page 2 asks for orders 21
        // to 40.
        String pagesize = "20";
        ApiHelper.getInstance().orderList(status, String.valueOf(page), pagesize)
                .subscribe(new NetObserver<OrderListBean>() {

                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(OrderListBean orderListBean) {
                        // Page 1 replaces the list: with results the refilled list is handed to
                        // the adapter, and with none the cleared list is redrawn so stale orders
                        // disappear.
                        if (page == 1) {
                            mDatas.clear();
                            if (orderListBean.data.size() > 0) {
                                mDatas.clear();
                                mDatas.addAll(orderListBean.data);
                                adapter.setNewData(mDatas);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // Later pages change the list only when the reply has orders; an empty
                            // page leaves everything as it was.
                            if (orderListBean.data.size() > 0) {
                                mDatas.addAll(orderListBean.data);
                                adapter.addData(mDatas);
                            }
                        }
                        // Map the order status to the adapter's item type
                        for (OrderListBean.DataBean order : orderListBean.data) {
                            LogPlus.e(status + "=我的订单=" + order.status + "==" + orderListBean.toString() + "\n");
                            // Codes "0" to "3" map to pay, deliver, receive and comment types in
                            // that order; any other string, e.g. "4" or "9", falls to DONE_ORDER.
                            // A null status throws here, as equals is called on it.
                            if (order.status.equals("0")) {
                                order.setItemType(OrderListBean.DataBean.PAY_ORDER);
                            } else if (order.status.equals("1")) {
                                order.setItemType(OrderListBean.DataBean.DELIVER_ORDER);
                            } else if (order.status.equals("2")) {
                                order.setItemType(OrderListBean.DataBean.RECEIVE_ORDER);
                            } else if (order.status.equals("3")) {
                                order.setItemType(OrderListBean.DataBean.COMMENT_ORDER);
                            } else {
                                order.setItemType(OrderListBean.DataBean.DONE_ORDER);
                            }
                        }

                    }
                });
    }


    private void setAdapterClickListener() {

        // Button clicks: comment opens the comment detail, pay and cancel both open the payment
        // detail, and confirm opens the receive detail, each passing the order id under "id".
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                switch (view.getId()) {
                    case R.id.btn_comment:
                        intent = new Intent(getActivity(), CommentOrderDetailActivity.class);
                        intent.putExtra("id", mDatas.get(position).id);
                        startActivity(intent);
                        break;
                    case R.id.btn_pay:
                        //待付款未付款：
                        intent = new Intent(getActivity(), PayOrderDetailActivity.class);

                        startActivity(intent.putExtra("id", mDatas.get(position).id));
                        break;
                    case R.id.btn_cancel:
                        //待付款取消订单：
                        intent = new Intent(getActivity(), PayOrderDetailActivity.class);

                        startActivity(intent.putExtra("id", mDatas.get(position).id));
                        break;
                    case R.id.btn_confirm:
                        //待收货确认收货：
                        intent = new Intent(getActivity(), ReceiveOrderDetailActivity.class);

                        startActivity(intent.putExtra("id", mDatas.get(position).id));
                        break;
                }
            }
        });
        // Row clicks pick the detail screen from the item type set in initData, one screen for
        // each of the five types, each passing the order id under "id".
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                switch (mDatas.get(position).getItemType()) {
                    case OrderListBean.DataBean.PAY_ORDER:
                        intent = new Intent(getActivity(), PayOrderDetailActivity.class);

                        startActivity(intent.putExtra("id", mDatas.get(position).id));

                        break;
                    case OrderListBean.DataBean.DELIVER_ORDER:
                        intent = new Intent(getActivity(), DeliverOrderDetailActivity.class);

                        startActivity(intent.putExtra("id", mDatas.get(position).id));
                        break;
                    case OrderListBean.DataBean.RECEIVE_ORDER:
                        intent = new Intent(getActivity(), ReceiveOrderDetailActivity.class);

                        startActivity(intent.putExtra("id", mDatas.get(position).id));
                        break;
                    case OrderListBean.DataBean.COMMENT_ORDER:
                        intent = new Intent(getActivity(), CommentOrderDetailActivity.class);
                        intent.putExtra("id", mDatas.get(position).id);
                        startActivity(intent);
                        break;
                    case OrderListBean.DataBean.DONE_ORDER:
                        intent = new Intent(getActivity(), DoneOrderDetailActivity.class);
                        startActivity(intent.putExtra("id", mDatas.get(position).id));

                        break;

                }
            }
        });
    }
}
