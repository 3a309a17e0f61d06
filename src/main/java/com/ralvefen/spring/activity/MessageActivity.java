/*
 * Shows a paged list of messages from the API, with pull-to-refresh for the first page and
 * load-more for later ones. getNews starts a refresh and installs the listener. The listener sets
 * the page counter and calls getMessage, whose response either replaces or extends mDatas, the
 * list the adapter draws. The page field is shared by the listener and both response handlers, so
 * its value when a reply arrives decides where the rows go.
 */
package com.ralvefen.spring.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ralvefen.spring.R;
import com.ralvefen.spring.adapter.InformAdapter;
import com.ralvefen.spring.base.App;
import com.ralvefen.spring.base.BaseActivity;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.MessageBean;
import com.ralvefen.spring.widget.TitleBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.mRefreshLayout)
    TwinklingRefreshLayout trf;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRcl;
    /**
     * Backing list for the adapter. It is cleared and refilled in place, never reassigned, so the
     * adapter keeps drawing this same list.
     */
    private List<MessageBean.DataBean> mDatas = new ArrayList<>();
    private InformAdapter adapter;
    /**
     * One-based page number: refresh sets it to 1, load-more increments it, and a failed load-more
     * steps it back.
     */
    private int page;
    /**
     * Page size is sent to the API as a string.
     */
    private String pageSize = "20";


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_message;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        App.addActivity(this);
        getNews();
    }

    private void getNews() {
        trf.startRefresh();
        trf.setEnableLoadmore(true);
        trf.setEnableOverScroll(false);
        //设置监听
        trf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                // A new LinearLayoutManager is set on every refresh before the request, so the
                // list has one by the time the adapter is first attached.
                mRcl.setLayoutManager(new LinearLayoutManager(getActivity()));
                getMessage();

                // The spinner is closed right after getMessage returns, not in the response
                // handlers.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                page++;
                getMessage();
                refreshLayout.finishLoadmore();
            }
        });
    }

    private void getMessage() {
        ApiHelper.getInstance().message(page, pageSize).subscribe(new NetObserver<MessageBean>() {
            @Override
            protected void onError(ApiException ex) {
                showToast(ex.getDisplayMessage());
                // A failed load-more is asked for again by the next one.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onNext(MessageBean messageBean) {
                // An empty page leaves the list and adapter as they are, and page keeps its
                // incremented value, so the next load-more asks for the page after it.
                if (messageBean.data.size() > 0) {
                    // Page 1 replaces all rows; any later page is appended to the end.
                    if (page == 1) {
                        mDatas.clear();
                        mDatas.addAll(messageBean.data);
                    } else {
                        mDatas.addAll(messageBean.data);
                    }
                    // The adapter is made once over mDatas; later pages only redraw it, so the
                    // list keeps its place.
                    if (adapter == null) {
                        adapter = new InformAdapter(getActivity(), mDatas);
                        mRcl.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }


}
