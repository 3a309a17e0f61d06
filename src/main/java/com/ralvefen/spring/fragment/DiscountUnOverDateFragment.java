/*
 * Shows the discounts returned for type "1" in a list that reloads on every pull-to-refresh.
 * onCreateView only configures the refresh layout. Each refresh puts a new layout manager and a
 * new DiscountAdapter on the RecyclerView, and then getDiscount loads the data into that adapter.
 * Load-more is disabled, so onLoadMore only closes its indicator.
 */
package com.ralvefen.spring.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ralvefen.spring.R;
import com.ralvefen.spring.adapter.DiscountAdapter;
import com.ralvefen.spring.base.BaseFragment;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.DiscountBean;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class DiscountUnOverDateFragment extends BaseFragment {


    @BindView(R.id.rcl)
    RecyclerView mRcl;
    /**
     * Discount type passed to the request as a string.
     */
    private String type = "1";
    private List<DiscountBean.DataBean> mDatas;
    DiscountAdapter adapter;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout trf;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discount_un_over_date;
    }

    @Override
    public void onCreateView() {
        initData();
    }

    private void initData() {
        // Shows the indicator; the adapter and the request are set up only in onRefresh.
        trf.startRefresh();
        trf.setEnableLoadmore(false);
        trf.setEnableOverScroll(false);
        trf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Building the adapter here means it is null before the first refresh, and every
                // refresh replaces it with a new one.
                mRcl.setLayoutManager(new LinearLayoutManager(getActivity()));
                adapter = new DiscountAdapter(getActivity());
                mRcl.setAdapter(adapter);
                // Has to run after the new adapter is assigned, since onNext calls setNewData on
                // it.
                getDiscount();
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout tkRefreshLayout) {
                tkRefreshLayout.finishLoadmore();
            }
        });

    }

    private void getDiscount() {
        ApiHelper.getInstance().discount(type).subscribe(new NetObserver<DiscountBean>() {
            @Override
            protected void onError(ApiException ex) {
                // A failure is shown as a toast only; the current rows stay and nothing is logged.
                showToast(ex.getDisplayMessage());
            }

            @Override
            public void onNext(DiscountBean discountBean) {
                // When the response has no entries, setNewData is skipped and the adapter from
                // this refresh receives no rows.
                if (discountBean.data.size() > 0) {
                    // mDatas holds a reference to the response's list, the same list handed to the
                    // adapter.
                    mDatas = discountBean.data;
                    adapter.setNewData(mDatas);
                }
            }
        });
    }


}
