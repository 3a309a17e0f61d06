/*
 * Shows a paged list of comments for one goods item, filtered by a status. Both values come from
 * the arguments "goods_id" and "status". Pull-to-refresh sets page to 1 and load-more raises it by
 * one. Each then calls initData, which fetches that page and either resets or extends
 * evaluateBeans before handing it to the adapter. isRefresh records which gesture started the
 * request, so the callbacks stop the matching indicator and know whether to step the page back.
 */
package com.ralvefen.spring.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ralvefen.spring.R;
import com.ralvefen.spring.adapter.EvaluateAdapter;
import com.ralvefen.spring.base.BaseFragment;
import com.ralvefen.spring.bean.EvaluateBean;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class EvaluateTab extends BaseFragment {

    private static final String TAG = EvaluateTab.class.getSimpleName();
    @BindView(R.id.rv_evaluate)
    RecyclerView rvEvaluate;

    @BindView(R.id.trfreshlayout)
    TwinklingRefreshLayout trfreshlayout;
    /**
     * Rows from all pages loaded so far. The same list object goes to the adapter after each
     * response.
     */
    List<EvaluateBean.Evaluate> evaluateBeans;
    /**
     * The 1-based page last asked for. initView starts it at 1.
     */
    private int page;
    private EvaluateAdapter evaluateAdapter;
    private String goodsId;
    private String status;
    /**
     * Chooses which indicator finishLoading stops. It is false at start, so the first load ends
     * the load-more indicator.
     */
    private boolean isRefresh = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_evaluate;
    }

    @Override
    public void onCreateView() {
        initView();
    }

    public static EvaluateTab getInstance(Bundle bundle) {
        EvaluateTab fragment = new EvaluateTab();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initData() {
        // The page is sent as a string, e.g. page 2 as "2".
        ApiHelper.getInstance().getCommentList(goodsId, status, page + "").subscribe(new NetObserver<EvaluateBean>() {
            @Override
            public void onNext(EvaluateBean evaluateBean) {
                // The indicator stops before the rows are handled, so it ends whatever the
                // response holds.
                finishLoading();
                // Page 1 replaces the list and later pages append to it. For example, page 3
                // adds page 3 after pages 1 and 2.
                if (page == 1) {
                    evaluateBeans.clear();
                }
                evaluateBeans.addAll(evaluateBean.data);
                // The whole accumulated list is passed each time. For example, after page 2
                // arrives it holds the rows of pages 1 and 2.
                evaluateAdapter.setNewData(evaluateBeans);

            }

            @Override
            protected void onError(ApiException ex) {
                finishLoading();
                // A failed load-more is asked for again by the next one.
                if (!isRefresh) {
                    // Example: if the request for page 3 fails, page falls back to 2, and the next
                    // load-more asks for 3 again.
                    page--;
                }
            }
        });
    }

    private void initView() {
        // initView has to run before initData, since it creates the list and adapter and reads the
        // arguments that the request uses.
        page = 1;
        evaluateBeans = new ArrayList<>();
        rvEvaluate.setLayoutManager(new LinearLayoutManager(getActivity()));
        evaluateAdapter = new EvaluateAdapter(getActivity());
        rvEvaluate.setAdapter(evaluateAdapter);
        goodsId = getArguments().getString("goods_id");
        status = getArguments().getString("status");
        bindEvent();
        initData();
    }

    private void bindEvent() {
        trfreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The flag is set before the request, so its callbacks see which gesture started
                // it.
                isRefresh = true;
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isRefresh = false;
                page++;
                initData();
            }
        });
    }

    /**
     * Picks the indicator from isRefresh: the refresh spinner after a pull, the load-more footer
     * otherwise.
     */
    private void finishLoading() {
        if (isRefresh) {
            trfreshlayout.finishRefreshing();
        } else {
            trfreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
