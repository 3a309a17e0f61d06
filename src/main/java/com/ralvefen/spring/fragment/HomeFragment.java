/*
 * Builds the home screen from a single main-page request: an image banner, a marquee of news
 * titles, a three-column grid of goods categories and a list of hot products. onCreateView wires
 * the search click, creates both RecyclerViews with their adapters and click handlers, then loads
 * the main page. A swipe refresh repeats that load. Each response refills mImageUrls and mDatas in
 * place and stores data, which initHeadLines then reads. The marquee flips only between onStart
 * and onStop, and tv_more and flayout_news open other screens.
 */
package com.ralvefen.spring.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvefen.spring.R;
import com.ralvefen.spring.activity.AllTypesActivity;
import com.ralvefen.spring.activity.GoodListActivity;
import com.ralvefen.spring.activity.HotSpotActivity;
import com.ralvefen.spring.activity.ProductDetailActivity;
import com.ralvefen.spring.activity.SearchActivity;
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
import com.ralvefen.spring.widget.ImageTextView;
import com.ralvefen.spring.widget.MarqueeView;
import com.ralvefen.spring.widget.MyFactory;
import com.ralvefen.spring.widget.OnMarqueeClickListener;
import com.yyydjk.library.BannerLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment
        implements HomeFragContract.View {

    @BindView(R.id.banner)
    BannerLayout mBannerLayout;

    @BindView(R.id.scroll_view)
    NestedScrollView mParent;

    /**
     * marqueeView 上下滚动 消息通知
     */
    @BindView(R.id.marqueeView)
    MarqueeView mMarqueeView;
    @BindView(R.id.hot_offers)
    RecyclerView mHotOffers;

    /**
     * 分类界面
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * 广告图片
     */
    private List<String> mImageUrls = new ArrayList<>();
    @BindView(R.id.et_search)
    TextView mEtSearch;
    @BindView(R.id.flayout_news)
    FrameLayout mFlayoutNews;
    @BindView(R.id.search)
    LinearLayout mSearch;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.llayout_news)
    LinearLayout newsLlayout;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mMSwipeRefreshLayout;
    private HotOffersAdapter mHotOffersAdapter;
    private HotFragPresenter mPresenter;
    private GoodsTypeAdapter mGoodsTypeAdapter;
    /**
     * Hot products shown by HotOffersAdapter, which received this object at construction. It is
     * refilled in place with clear and addAll, followed by notifyDataSetChanged, and never
     * reassigned.
     */
    private List<MainPageBean.DataBean.HotproductBean.DatalistBean> mDatas=new ArrayList<>();
    private MyFactory mFactory;
    /**
     * The latest main-page payload. It is assigned before initHeadLines, which reads its news.
     */
    private MainPageBean.DataBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onCreateView() {
        mPresenter = new HotFragPresenter(this);
        requestData();
        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.class);
            }
        });
        // The adapters are created here before the first request, since the response handler
        // writes into them.
        InitRecyclerView();
        getMainPage();
        mMSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMainPage();
            }
        });
    }

    private void getMainPage() {
        ApiHelper.getInstance().mainPage().subscribe(new NetObserver<MainPageBean>() {
            @Override protected void onError(ApiException ex) {
                showToast(ex.getDisplayMessage());
                // The spinner is stopped on failure too, so a failed pull-to-refresh does not keep
                // it showing.
                mMSwipeRefreshLayout.setRefreshing(false);
            }

            @Override public void onNext(MainPageBean mainPageBean) {
                // The URL list is rebuilt on every response rather than appended to, so repeated
                // refreshes do not duplicate banner images.
                mImageUrls.clear();
                if (mainPageBean.data != null) {
                    data = mainPageBean.data;
                    if (data.banner.size() > 0) {
                        for (MainPageBean.DataBean.BannerBean bean : data.banner) {
                            mImageUrls.add(bean.img);
                        }
                    }
                    initBanner();//初始化 Banner
                    // The category grid is replaced only when the new list is non-empty. An empty
                    // list keeps the categories already shown.
                    if (data.pclass.size() > 0) {
                        mGoodsTypeAdapter.setNewData(data.pclass);
                    }
                    initHeadLines();//初始化新闻
                    mDatas.clear();
                    mDatas.addAll(mainPageBean.data.hotproduct.datalist);
                    mHotOffersAdapter.notifyDataSetChanged();
                }
                // This runs whether or not the response carried data, so the spinner always ends
                // after a successful call.
                mMSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Runs on every response. It sets the image loader, the item click listener and the current
     * URLs again each time.
     */
    private void initBanner() {
        /**
         *  图片加载地设置
         */
        mBannerLayout.setImageLoader(new GlideImageLoader());
        /**
         * 条目点击事件
         */
        mBannerLayout.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override public void onItemClick(int position) {
            }
        });
        /**
         * 设置数据
         */
        mBannerLayout.setViewUrls(mImageUrls);
    }

    /**
     * Puts every news title into one inner list and gives the factory a list holding only that
     * list. For example, three news items give [[t1, t2, t3]], so the marquee gets a single entry
     * carrying all the titles. A new factory is made on each response.
     */
    private void initHeadLines() {
        mFactory = new MyFactory(getContext());
        List<String> lines = new ArrayList<>();
        List<List<String>> list = new ArrayList<>();
        for(MainPageBean.DataBean.NewsBean bean : data.news){
            lines.add(bean.title);
        }
        list.add(lines);
        mFactory.setData(list);
        mMarqueeView.setMarqueeFactory(mFactory);
        mFactory.setOnClickListener(new OnMarqueeClickListener<ImageTextView, List<String>>() {
            @Override
            public void onHeaderClick(List<String> holder) {
                // Prints the first title of the entry that was clicked.
                System.out.println("mFactory"+holder.get(0));
            }

            @Override
            public void onFooterClick(List<String> holder) {

            }
        });
    }


    private void InitRecyclerView() {
        mGoodsTypeAdapter = new GoodsTypeAdapter(getContext());
        // Categories are laid out in a grid three columns wide.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.setAdapter(mGoodsTypeAdapter);
        mGoodsTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the adapter's own data at the tapped position. Its id is
                // sent as "cid" and its full_name as "title".
                MainPageBean.DataBean.PclassBean bean = ((MainPageBean.DataBean.PclassBean) adapter.getData().get(position));
                Intent intent = new Intent(getActivity(), GoodListActivity.class);
                intent.putExtra("cid", bean.id);
                intent.putExtra("title", bean.full_name);
                startActivity(intent);
            }
        });

        /**
         *  热门界面
         */
        int wSpace = getResources().getDimensionPixelSize(R.dimen.normal_12dp);
        int hSpace = getResources().getDimensionPixelSize(R.dimen.normal_18dp);
        mHotOffers.addItemDecoration(SpacesItemDecoration.newInstance(wSpace, hSpace, 2));
        mHotOffersAdapter = new HotOffersAdapter(getContext(), mDatas);
        mHotOffers.setAdapter(mHotOffersAdapter);
        // With nested scrolling off, the outer NestedScrollView moves this list together with the
        // rest of the page.
        mHotOffers.setNestedScrollingEnabled(false);//将recycleview置为不可滑动
        mHotOffers.hasFixedSize();
        mHotOffersAdapter.setOnItemClickListener(new HotOffersAdapter.onItemClickListener() {
            // The adapter reports the product id as a string, which becomes the "id" extra of the
            // detail screen.
            @Override public void onClick(String id) {
                startActivity(
                        new Intent(getContext(), ProductDetailActivity.class).putExtra("id", id));
            }
        });
    }

    private void requestData() {

    }

    @Override
    public void showBannerContent(List<String> paths, List<String> ids) {

    }

    @Override
    public void showTopicContent(List lists) {
    }

    @Override
    public void showRcmdContent(List lists) {
    }

    /**
     * 滚动的图片 自定义Glide
     */
    private class GlideImageLoader implements BannerLayout.ImageLoader {
        /**
         * Loads the URL with Glide, cropped to the center, and shows the launcher icon if the load
         * fails. Each URL is also logged.
         */
        @Override
        public void displayImage(Context context, String url, ImageView imageView) {
            //设置图片填充布局大小
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(context).load(url)
                    .error(R.mipmap.ic_launcher)
                    .centerCrop()
                    .into(imageView);
            Log.e("MainA", "url=" + url);
        }
    }

    /**
     * One handler serves both views and chooses the screen to open from the clicked view's id.
     */
    @OnClick({R.id.tv_more, R.id.flayout_news})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                startActivity(AllTypesActivity.class);
                break;
            case R.id.flayout_news:
                startActivity(HotSpotActivity.class);
                break;
        }
    }

    @Override
    public void onStart() {
        // This pairs with onStop, so the marquee animates only while the fragment is started.
        super.onStart();
        //开始滚动
        mMarqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        //停止滚动
        mMarqueeView.stopFlipping();
    }
}
