/*
 * Lists the goods in the category given by the "cid" extra and lets the user filter them from a
 * drawer on the right. afterSetContentView sets the title, configures three lists and starts two
 * independent requests. One request fills the main list with the category's goods. The other fills
 * the drawer's two filter lists from the same type-value data. Confirming the drawer joins both
 * filters' values into one string and requests matching goods, which replace the main list's
 * adapter. Tapping a goods item in the first list opens its detail page with its id.
 */
package com.ralvefen.spring.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvefen.spring.R;
import com.ralvefen.spring.adapter.GoodTypeListAdapter;
import com.ralvefen.spring.adapter.InputValueAdapter;
import com.ralvefen.spring.adapter.SelectValueAdapter;
import com.ralvefen.spring.adapter.SelectedGoodListAdapter;
import com.ralvefen.spring.base.App;
import com.ralvefen.spring.base.BaseActivity;
import com.ralvefen.spring.bean.TypeValueBean;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.GoodsTypeListBean;
import com.ralvefen.spring.http.gsonbean.SelectGoodListBean;
import com.ralvefen.spring.utils.LogPlus;
import com.ralvefen.spring.utils.rv_tool.SpacesItemDecoration;
import com.ralvefen.spring.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class GoodListActivity extends BaseActivity {
    private static final String TAG = GoodListActivity.class.getSimpleName();
    @BindView(R.id.titleBar)
    TitleBar mTb;
    @BindView(R.id.rcl)
    RecyclerView mRcl;
    @BindView(R.id.rcl1)
    RecyclerView mRcl1;
    @BindView(R.id.rcl2)
    RecyclerView mRcl2;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.id_drawerlayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.tv_pick)
    TextView mTvPick;
    /**
     * Backs GoodTypeListAdapter; it is emptied when filtered results arrive, so the old adapter
     * holds no rows.
     */
    private List<GoodsTypeListBean.DataBean> mDatas = new ArrayList<>();
    /**
     * One list backs both SelectValueAdapter and InputValueAdapter.
     */
    private List<TypeValueBean.DataBean> selects = new ArrayList<>();
    private List<SelectGoodListBean.DataBean> goods = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private GoodTypeListAdapter adapter;
    private SelectValueAdapter selectValueAdapter;
    private InputValueAdapter inputValueAdapter;
    private SelectedGoodListAdapter selectedGoodListAdapter;
    private StringBuilder builder = new StringBuilder();
    private String cid;
    private String title;
    private String lang;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_good_list;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        App.addActivity(this);
        cid = getIntent().getStringExtra("cid");
        title = getIntent().getStringExtra("title");
        mTb.setTitle(title);
        initRecycler();
        getGoodTypeList();
        initData();
    }

    private void initRecycler() {

        // Both dimension resources are converted to pixels before being used as item spacing for
        // the main list.
        int wSpace = getResources().getDimensionPixelSize(R.dimen.normal_12dp);
        int hSpace = getResources().getDimensionPixelSize(R.dimen.normal_18dp);
        mRcl.addItemDecoration(SpacesItemDecoration.newInstance(wSpace, hSpace, 2));
        mRcl.setNestedScrollingEnabled(false);
        mRcl.hasFixedSize();
        // The drawer's first filter list is a vertical list, and the second uses a two-column
        // grid.
        mRcl1.setLayoutManager(new LinearLayoutManager(this));
        mRcl1.setNestedScrollingEnabled(false);
        mRcl1.hasFixedSize();
        mRcl2.setLayoutManager(new GridLayoutManager(this, 2));
        mRcl2.setNestedScrollingEnabled(false);
        mRcl2.hasFixedSize();
    }

    private void getGoodTypeList() {
        LogPlus.d(TAG, "cid == " + cid);
        ApiHelper.getInstance().goodsTypeList(cid, null, null)
                .subscribe(new NetObserver<GoodsTypeListBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(GoodsTypeListBean goodsTypeListBean) {
                        // An empty response sets no adapter here, so mRcl stays blank and mDatas
                        // keeps its earlier contents.
                        if (goodsTypeListBean.data.size() > 0) {
                            mDatas = goodsTypeListBean.data;
                            // The adapter is created only on this path. getSelectedList checks it
                            // for null because the filter can be confirmed before or without this
                            // response.
                            adapter = new GoodTypeListAdapter(GoodListActivity.this, mDatas);
                            mRcl.setAdapter(adapter);
                            adapter.setOnItemClickListener(new GoodTypeListAdapter.onItemClickListener() {
                                @Override
                                public void onClick(String id) {
                                    startActivity(new Intent(GoodListActivity.this, ProductDetailActivity.class).putExtra("id", id));
                                }
                            });
                        }
                    }
                });
    }

    private void initData() {
        ApiHelper.getInstance().getTypeValue(cid)
                .subscribe(new NetObserver<TypeValueBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(TypeValueBean typeValueBean) {
                        // Both filter adapters stay null when the response is empty or fails.
                        // getSelectedList then treats their values as "".
                        if (typeValueBean.data.size() > 0) {
                            selects = typeValueBean.data;
                            selectValueAdapter = new SelectValueAdapter(GoodListActivity.this, selects);
                            mRcl1.setAdapter(selectValueAdapter);
                            inputValueAdapter = new InputValueAdapter(GoodListActivity.this, selects);
                            mRcl2.setAdapter(inputValueAdapter);

                        }
                    }
                });
    }

    /**
     * Joins the two filters' values with ";". For example, a selected value "X" and an input value
     * "Y" give "X;Y", only one of them gives that one alone, and neither gives "".
     */
    private void getSelectedList() {
        if (list.size() > 0) {
            list.clear();
        }
        StringBuffer sb = new StringBuffer();
        // the filter adapters exist only once filter values have been loaded
        String selectedValues = selectValueAdapter != null ? selectValueAdapter.getSelectedValue() : "";
        String inputValues = inputValueAdapter != null ? inputValueAdapter.values() : "";
        if (!selectedValues.equalsIgnoreCase("")) {
            sb.append(selectedValues);
        }
        if (!inputValues.equalsIgnoreCase("")) {
            if (sb.length() > 0) {
                sb.append(";");
            }
            sb.append(inputValues);
        }
        LogPlus.e(TAG, "selectedValues  == " + sb.toString() + "\ninputValues=" + inputValues);
        // An empty filter string is still sent, so confirming with no filters still makes a
        // request for the category.
        ApiHelper.getInstance().getSelectedGoods(cid, sb.toString())
                .subscribe(new NetObserver<SelectGoodListBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        // On failure the main list is replaced by an empty one, so earlier results
                        // do not stay on screen.
                        selectedGoodListAdapter = new SelectedGoodListAdapter(GoodListActivity.this, new ArrayList<>());
                        mRcl.setAdapter(selectedGoodListAdapter);
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(SelectGoodListBean selectGoodListBean) {
                        // An empty successful result changes nothing, so the previously shown list
                        // remains.
                        if (selectGoodListBean.data.size() > 0) {
                            goods = selectGoodListBean.data;
                            // The first list is emptied and its adapter notified before mRcl
                            // switches to the filtered adapter.
                            mDatas.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            selectedGoodListAdapter = new SelectedGoodListAdapter(GoodListActivity.this, goods);
                            mRcl.setAdapter(selectedGoodListAdapter);
                        }
                    }
                });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure, R.id.tv_pick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Gravity.RIGHT must match the side the drawer panel is attached to in the layout.
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.tv_sure:
                // The request starts before the drawer closes, and its result updates mRcl later,
                // asynchronously.
                getSelectedList();
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.tv_pick:
                mDrawerLayout.openDrawer(Gravity.RIGHT);
                break;
        }
    }

}
