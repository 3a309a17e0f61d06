/*
 * Product search screen. It loads the user's search history from the server and shows each entry
 * as a tag, and tapping a tag copies its text into the search box. The TextWatcher keeps content
 * equal to the box text and toggles between the history panel (mInclude) and the clear button. The
 * search button sends content to searchGood, and the results replace mDatas and a new
 * SearchAdapter. Tapping a result opens ProductDetailActivity with that product's id and closes
 * this screen.
 */
package com.ralvefen.spring.activity;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvefen.spring.R;
import com.ralvefen.spring.adapter.SearchAdapter;
import com.ralvefen.spring.base.App;
import com.ralvefen.spring.base.BaseActivity;
import com.ralvefen.spring.contract.SearchContract;
import com.ralvefen.spring.contract.presenter.SearchPresenter;
import com.ralvefen.spring.db.DaoMaster;
import com.ralvefen.spring.db.DaoSession;
import com.ralvefen.spring.db.SearchEnity;
import com.ralvefen.spring.db.SearchEnityDao;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.SearchHistoryBean;
import com.ralvefen.spring.http.gsonbean.SearchListBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */

public class SearchActivity extends BaseActivity implements SearchContract.View {

    @BindView(R.id.leftImage)
    ImageView backIv;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.include)
    View mInclude;
    @BindView(R.id.iv_search_clear)
    ImageView mClear;
    @BindView(R.id.recy)
    RecyclerView mRecycler;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    private LayoutInflater mInflater;
    /**
     * The list of history entries that the tag adapter displays. It is only appended to, once for
     * each entry returned by searchHistory.
     */
    private List<String> mVals = new ArrayList<>();
    private SearchPresenter mPresenter;
    private LinearLayoutManager mLayoutManager;
    private List<SearchListBean.DataBean> mDatas = new ArrayList<>();
    private List<String> history = new ArrayList<>();
    private SearchAdapter mRecyAdapter;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private List<SearchEnity> mList;
    private SearchEnityDao mSearchEnityDao;
    private DaoMaster.DevOpenHelper mHelper;
    private String content;
    private String lang;
    /**
     * Created in initFlowLayout only after the history arrives with at least one entry.
     */
    private MytagAdapter mAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        App.addActivity(this);
        // This first adapter wraps the empty mDatas so that the TextWatcher can call
        // notifyDataSetChanged before any search has run. Only searchGoods attaches an adapter to
        // the RecyclerView.
        mRecyAdapter=new SearchAdapter(this,mDatas);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // content is not trimmed, so text made only of spaces counts as non-empty and is
                // sent as the keyword.
                content = s.toString();
                // Emptying the box brings back the history panel, hides the clear button and drops
                // the shown results.
                if (TextUtils.isEmpty(content)) {
                    mClear.setVisibility(View.GONE);
                    mInclude.setVisibility(View.VISIBLE);
                    mDatas.clear();
                    mRecyAdapter.notifyDataSetChanged();
                } else {
                    mClear.setVisibility(View.VISIBLE);
                    mInclude.setVisibility(View.GONE);
                }
            }
        });
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which does the reset, so the clear
                // button needs no other step.
                mEtSearch.setText("");
            }
        });
        initRecycler();
        searchHistory();
    }




    private void searchHistory() {
        ApiHelper.getInstance().searchHistory().subscribe(new NetObserver<SearchHistoryBean>() {
            @Override
            protected void onError(ApiException ex) {
                showToast(ex.getDisplayMessage());
            }

            @Override
            public void onNext(SearchHistoryBean searchHistoryBean) {
                // With no history the flow layout is never given an adapter, so the tag area stays
                // empty.
                if (searchHistoryBean.data.size()>0){
                    for (SearchHistoryBean.DataBean bean:searchHistoryBean.data) {
                        // Each tag shows the entry's product_id string.
                        history.add(bean.product_id);
                    }

                    initFlowLayout();
                }
            }
        });
    }

    //搜索
    private void searchGoods() {
        // Only the keyword is sent. The other two parameters are passed as null.
        ApiHelper.getInstance().searchGood(content,null,null).subscribe(new NetObserver<SearchListBean>() {
            @Override
            protected void onError(ApiException ex) {
                showToast(ex.getDisplayMessage());
            }

            @Override
            public void onNext(SearchListBean searchListBean) {
                if (searchListBean.data.size()>0){
                    // The field is pointed at the response list and a new adapter is built around
                    // it on each successful search, so the click listener reads whichever list is
                    // current when a row is tapped.
                    mDatas=searchListBean.data;
                    mRecyAdapter = new SearchAdapter(SearchActivity.this, mDatas);
                    mRecycler.setAdapter(mRecyAdapter);
                    mRecyAdapter.setOnItemClickListener(new SearchAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            startActivity(new Intent(SearchActivity.this,ProductDetailActivity.class).putExtra("id",mDatas.get(position).id));
                            // The screen closes after it opens the detail page, so Back from the
                            // product skips the search screen.
                            finish();
                        }
                    });
                }else {
                    // When nothing matches, any earlier results are cleared before the no-match
                    // toast, so old rows do not stay under a new keyword.
                    if (mDatas.size()>0){
                        mDatas.clear();
                        mRecyAdapter.notifyDataSetChanged();
                    }
                    showToast(getString(R.string.match_pro));
                }
            }
        });
    }

    private void initRecycler() {
        mLayoutManager = new LinearLayoutManager(this);

        //设置布局管理器
        mRecycler.setLayoutManager(mLayoutManager);
        // Nested scrolling is turned off so the list scrolls together with the parent layout it
        // sits in.
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.hasFixedSize();
    }

    private void initFlowLayout() {
        // mInflater is set here, before the adapter is built, because MytagAdapter.getView needs
        // it to inflate each tag.
        mInflater = LayoutInflater.from(this);
        mAdapter=new MytagAdapter(history);
        mFlowLayout.setAdapter(mAdapter);

        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (history.size()>0){
                    // Fills the search box without running a search, and the text watcher then
                    // hides the history panel. The user still has to press the search button.
                    mEtSearch.setText(history.get(position));
                }
                // Returning true marks the click as handled by this listener.
                return true;
            }
        });
    }

    /**
     * Part of SearchContract.View. It hides the history panel, swaps the whole contents of mList
     * for the given list and then refreshes the adapter.
     */
    @Override
    public void showContent(List list) {
        mInclude.setVisibility(View.GONE);
        //查询数据并刷新
        mList.clear();
        mList.addAll(list);
        mRecyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMoreContent(List list) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void finished() {

    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // TextUtils.isEmpty also covers null, which content holds until the user first types.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入关键字");
        }else {
            searchGoods();
        }

    }

    //适配器
    private class MytagAdapter extends TagAdapter<String>{

        public MytagAdapter(List<String> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            // attachToRoot is false, so the FlowLayout adds the returned view itself. The layout
            // R.layout.tv must have a TextView as its root, or the cast fails.
            TextView textView = (TextView) mInflater.inflate(R.layout.tv,
                    mFlowLayout, false);
           textView.setText(s);
            return textView;
        }
    }
}
