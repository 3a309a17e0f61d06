/*
 * Builds the home screen from one main-page request, made when the view is created and again on
 * each swipe-to-refresh. The response fills a category list through mGoodsTypeAdapter and a
 * hot-product list through mHotOffersAdapter, and copies banner image URLs into mImageUrls. Both
 * adapters are created in InitRecyclerView before the request is sent, so the response handler can
 * fill them. Taps on a category, a product or the "more" text open GoodListActivity,
 * ProductDetailActivity or AllTypesActivity.
 */
package com.ralvefen.spring.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvefen.spring.R;
import com.ralvefen.spring.activity.AllTypesActivity;
import com.ralvefen.spring.activity.GoodListActivity;
import com.ralvefen.spring.activity.ProductDetailActivity;
import com.ralvefen.spring.adapter.GoodsTypeAdapter;
import com.ralvefen.spring.adapter.HotOffersAdapter;
import com.ralvefen.spring.base.BaseFragment;
import com.ralvefen.spring.contract.HomeFragContract;
import com.ralvefen.spring.contract.presenter.HotFragPresenter;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.MainPageBean;
import com.ralvefen.spring.utils.rv_tool.SpacesItemDecoration;
import com.yyydjk.library.BannerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements HomeFragContract.View so HotFragPresenter can call back into it, but the three show
 * methods here do nothing.
 */
public class HomeFragment_b extends BaseFragment implements HomeFragContract.View {
    @BindView(R.id.hot_offers)
    RecyclerView mHotOffers;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mMSwipeRefreshLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView mParent;
    private HotOffersAdapter mHotOffersAdapter;

    /**
     * Rebuilt from each banner's img on every successful response, and cleared even when the
     * response has no data.
     */
    private List<String> mImageUrls = new ArrayList<>();
    private HotFragPresenter mPresenter;

    private GoodsTypeAdapter mGoodsTypeAdapter;
    /**
     * Holds the payload of the most recent response whose data was non-null.
     */
    private MainPageBean.DataBean data;

    /**
     * This same list instance is handed to HotOffersAdapter, so it must be changed in place with
     * clear and addAll, never reassigned, or the adapter keeps showing the old list.
     */
    private List<MainPageBean.DataBean.HotproductBean.DatalistBean> mDatas = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_b;
    }

    @Override
    public void onCreateView() {
        mPresenter = new HotFragPresenter(this);
        requestData();
        // Must run before getMainPage so both adapters exist when the response arrives.
        InitRecyclerView();
        getMainPage();
        // Pulling down repeats the same request, and both onNext and onError turn the spinner off
        // again.
        mMSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMainPage();
            }
        });
    }



    private void getMainPage() {
        ApiHelper.getInstance()
                 .mainPage()
                 .subscribe(new NetObserver<MainPageBean>() {
                     @Override
                     protected void onError(ApiException ex) {
                         showToast(ex.getDisplayMessage());
                         // Without this, a failed refresh would leave the spinner running.
                         mMSwipeRefreshLayout.setRefreshing(false); // 停止刷新
                     }

                     @Override
                     public void onNext(MainPageBean mainPageBean) {
                         mImageUrls.clear();
                         if (mainPageBean.data != null) {
                             data = mainPageBean.data;
                             // The banner URLs are collected here, but nothing in this file passes
                             // them to a view.
                             if (data.banner.size() > 0) {
                                 for (MainPageBean.DataBean.BannerBean bean : data.banner) {
                                     mImageUrls.add(bean.img);
                                 }
                             }

                             // Categories are replaced only when the list is non-empty. A response
                             // with zero categories keeps the ones already shown.
                             if (data.pclass.size() > 0) {
                                 mGoodsTypeAdapter.setNewData(data.pclass);
                             }
                             // Hot products are always replaced, so an empty datalist empties the
                             // list.
                             mDatas.clear();
                             mDatas.addAll(mainPageBean.data.hotproduct.datalist);
                             // A full notify is needed because the adapter's list was changed in
                             // place rather than swapped.
                             mHotOffersAdapter.notifyDataSetChanged();
                         }
                         mMSwipeRefreshLayout.setRefreshing(false); // 停止刷新
                     }
                 });
    }

    private void InitRecyclerView() {
        //RecyclerView分类
        mGoodsTypeAdapter = new GoodsTypeAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mGoodsTypeAdapter);

        mGoodsTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row from the adapter's current data, which is the pclass list
                // given to setNewData.
                MainPageBean.DataBean.PclassBean pclassBean = (MainPageBean.DataBean.PclassBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), GoodListActivity.class);
                // GoodListActivity receives the category id as "cid" and its full name as "title".
                intent.putExtra("cid",pclassBean.id);
                intent.putExtra("title",pclassBean.full_name);
                startActivity(intent);
            }
        });

        // Converts the dimension resources to pixels for the spacing decoration; 2 is passed as
        // the decoration's third argument.
        int wSpace = getResources().getDimensionPixelSize(R.dimen.normal_12dp);
        int hSpace = getResources().getDimensionPixelSize(R.dimen.normal_18dp);
        mHotOffers.addItemDecoration(SpacesItemDecoration.newInstance(wSpace, hSpace, 2));

        mHotOffersAdapter = new HotOffersAdapter(getContext(), mDatas);
        mHotOffers.setAdapter(mHotOffersAdapter);

        // With nested scrolling off, the list moves with the NestedScrollView parent instead of
        // scrolling on its own.
        mHotOffers.setNestedScrollingEnabled(false);
        mHotOffers.hasFixedSize();
        /**
         * 商品单击事件
         */
        mHotOffersAdapter.setOnItemClickListener(new HotOffersAdapter.onItemClickListener() {
            @Override
            public void onClick(String id) {
                // The adapter passes the product id as a String, and it is forwarded as the "id"
                // extra.
                startActivity(new Intent(getContext(),ProductDetailActivity.class).putExtra("id",id));
            }
        });
    }

    private void requestData() {
    }

    @Override
    public void showBannerContent(List<String> list, List<String> idList) {
    }

    @Override
    public void showTopicContent(List list) {
    }

    @Override
    public void showRcmdContent(List list) {
    }

    @OnClick({R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                // Opens AllTypesActivity through BaseFragment's startActivity(Class).
                startActivity(AllTypesActivity.class);
                break;
        }
    }


    /**
     * A BannerLayout image loader: it loads each path with Glide and crops it to center, shows the
     * launcher icon if loading fails, and logs every URL at error level.
     */
    private class GlideImageLoader implements BannerLayout.ImageLoader {
        @Override
        public void displayImage(Context context,String path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(context).load(path).error(R.mipmap.ic_launcher).centerCrop().into(imageView);
            Log.e("MainA", "url=" + path);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
