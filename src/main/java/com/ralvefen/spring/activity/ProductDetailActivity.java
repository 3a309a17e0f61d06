/*
 * Shows the details of one product, whose id comes from the launching Intent under "id", and lets
 * the user act on it. onCreate reads the id and builds a two-page pager: a content page and a
 * parameter page that is given the id. Every onResume calls initData, which fetches the product
 * and fills the header, price, stock, cart badge and the one evaluation shown. Clicks reach
 * onViewClicked, which toggles the favourite, opens the evaluation, cart or order-confirmation
 * screen, or adds the product to the cart. The favourite and add-to-cart replies then update the
 * icon and the badge that initData also writes.
 */
package com.ralvefen.spring.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralvefen.spring.R;
import com.ralvefen.spring.adapter.ImageShowAdapter;
import com.ralvefen.spring.base.App;
import com.ralvefen.spring.base.BaseActivity;
import com.ralvefen.spring.base.CommonPagerAdapter;
import com.ralvefen.spring.fragment.ImageWordFragment;
import com.ralvefen.spring.fragment.ParamFragment;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.CollectGoodBean;
import com.ralvefen.spring.http.gsonbean.GetinfoBean;
import com.ralvefen.spring.utils.IndicatorUtil;
import com.ralvefen.spring.utils.LogPlus;
import com.ralvefen.spring.utils.glide.GlideUtil;
import com.ralvefen.spring.widget.CircleImageView;
import com.ralvefen.spring.widget.MyViewPager;
import com.ralvefen.spring.widget.StarBar;
import com.ralvefen.spring.widget.TitleBar;
import com.jude.swipbackhelper.SwipeBackHelper;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProductDetailActivity extends BaseActivity {
    private static final String TAG = ProductDetailActivity.class.getSimpleName();
    @BindView(R.id.ll_title)
    FrameLayout mLlTitle;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.vp_detail)
    MyViewPager vpDetail;
    @BindView(R.id.tabs)
    MagicIndicator tabs;
    @BindView(R.id.centryImage)
    ImageView mCentryImage;
    @BindView(R.id.collection)
    ImageView collection;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.leastbuy)
    TextView mLeastbuy;
    @BindView(R.id.flayout_shop_car)
    RelativeLayout mFlayoutShopCar;
    @BindView(R.id.iv_shop_car)
    ImageView ivShopCar;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.tv_add_shop_car)
    TextView tvAddShopCar;
    @BindView(R.id.tv_save_num)
    TextView tvSaveNum;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_trans)
    TextView tvTrans;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.circle_image)
    CircleImageView circleImage;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.starBar)
    StarBar starBar;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.evaluation)
    RelativeLayout evaluation;
    @BindView(R.id.flayout_all)
    FrameLayout allFlayout;

    /**
     * Product id read from the Intent, or null when the extra is absent; it is sent unchanged with
     * every request and passed to every screen opened from here.
     */
    private String id;
    /**
     * Kept as a field so that each load in initData can hand the detail content to the first pager
     * page; it is created only once, in initViewpager.
     */
    private ImageWordFragment imageWordFragment;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.addActivity(this);
        // The id has to be read before initViewpager runs, because ParamFragment.newInstance takes
        // it when the pages are built.
        id = getIntent().getStringExtra("id");
        initViewpager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume, not once, keeps the favourite icon, cart count and evaluation
        // up to date after the user comes back from a screen opened here, such as the cart.
        initData();
    }

    private void initViewpager() {
        // A touch on the title area turns interception back on for swipe-back, so the screen can
        // still be swiped away from the header while the second page is showing. Returning false
        // lets the touch carry on to the views below.
        mLlTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogPlus.e("向下滑動");
                SwipeBackHelper.getCurrentPage(ProductDetailActivity.this).setDisallowInterceptTouchEvent(false);
                return false;
            }
        });
        imageWordFragment = new ImageWordFragment();
        List<Fragment> fragments=new ArrayList<>();
        fragments.add(imageWordFragment);
        fragments.add(ParamFragment.newInstance(id));
        CommonPagerAdapter adapter=new CommonPagerAdapter(getSupportFragmentManager(),fragments);
        // A limit of 3 exceeds the two pages, so the pager keeps both fragments alive instead of
        // destroying the hidden one when the user switches tabs.
        vpDetail.setOffscreenPageLimit(3);
        vpDetail.setAdapter(adapter);
        IndicatorUtil.initPeriodIndicator(this, R.array.str_tab_product_detail, vpDetail, tabs);
        vpDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //只有第一页允许滑动返回
                SwipeBackHelper.getCurrentPage(ProductDetailActivity.this).setDisallowInterceptTouchEvent(position != 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initData() {
        // Errors are only logged, so after a failed load the views keep what an earlier load put
        // there, or the layout defaults on the first load.
        ApiHelper.getInstance().getinfo(id).subscribe(new NetObserver<GetinfoBean>() {
            @Override
            protected void onError(ApiException ex) {
                LogPlus.e(ex.getMessage());
            }

            @Override
            public void onNext(@NonNull GetinfoBean getinfoBean) {
                // Every field is read through data.goods_detail with no null check, so the reply
                // must carry both data and goods_detail.
                GlideUtil.loadBlur(ProductDetailActivity.this, getinfoBean.data.goods_detail.imgurl, mCentryImage);
                // An is_like of 0 shows the not-favourited icon, and any other value shows the
                // favourited one; collection() later switches the same icon from its own reply.
                collection.setImageResource(getinfoBean.data.is_like == 0 ? R.mipmap.shoucanga : R.mipmap.shoucangl);
                mName.setText(getinfoBean.data.goods_detail.name);
                mType.setText(getinfoBean.data.goods_detail.productnum);
                mPrice.setText("￥" + getinfoBean.data.goods_detail.price);
                // The minimum order quantity and its unit are joined with the suffix, so a
                // leastbuy of 10 with unit "件" gives "10件起批".
                mLeastbuy.setText(getinfoBean.data.goods_detail.leastbuy +
                        getinfoBean.data.goods_detail.unit + "起批");
                tvSaveNum.setText("库存量：" + getinfoBean.data.goods_detail.store + getinfoBean.data.goods_detail.unit);
                tvTrans.setText("运费：￥" + getinfoBean.data.goods_detail.express);
                tvPrice.setText("￥" + getinfoBean.data.goods_detail.price);
                // A count of 0 or below hides the badge, but its text is still set either way, so
                // addCart only has to make it visible.
                tvNum.setVisibility(getinfoBean.data.cart_count > 0 ? View.VISIBLE : View.GONE);
                tvNum.setText(getinfoBean.data.cart_count + "");
                // Passes the detail content to the first pager page on every load, replacing
                // whatever an earlier load gave it.
                imageWordFragment.setContent(getinfoBean.data.goods_xq);
                // With no comment the whole evaluation block is hidden; a later load with one
                // shows it again.
                if (getinfoBean.data.goods_comment != null) {
                    evaluation.setVisibility(View.VISIBLE);
                    mTvTime.setText(getinfoBean.data.goods_comment.ctime);
                    tvType.setText(getResources().getString(R.string.str_type, getinfoBean.data.goods_comment.productnum));
                    Glide.with(ProductDetailActivity.this).load(getinfoBean.data.goods_comment.headimg)
                            .error(R.mipmap.ic_launcher).into(circleImage);
                    mTvMobile.setText(getinfoBean.data.goods_comment.nickname);
                    tvEvaluate.setText(getinfoBean.data.goods_comment.content);
                    tvMark.setText(getinfoBean.data.goods_comment.score+"");
                    starBar.setStarMark(getinfoBean.data.goods_comment.score);
                    // The return only skips the picture list, since nothing follows this block.
                    // With no pictures, the pictures of an earlier load are taken away first.
                    if (!(getinfoBean.data.goods_comment.pic.size() > 0)) {
                        rvImage.setAdapter(null);
                        return;
                    }
                    // A new layout manager and adapter are made on each load, replacing those from
                    // the previous resume rather than updating them.
                    rvImage.setLayoutManager(new LinearLayoutManager(getActivity()));
                    ImageShowAdapter imageShowAdapter = new ImageShowAdapter(ProductDetailActivity.this);
                    imageShowAdapter.setNewData(getinfoBean.data.goods_comment.pic);
                    rvImage.setAdapter(imageShowAdapter);
                } else {
                    evaluation.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * The evaluation entry opens EvaluateActivity with the same id in a Bundle. Buy-now passes the
     * id as "car_id" with "car_shop" false, which starts ConfirmOrderActivity for this product
     * alone rather than from the cart.
     */
    @OnClick({R.id.collection, R.id.flayout_all, R.id.iv_shop_car, R.id.tv_buy_now, R.id.tv_add_shop_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.collection:
                collection();
                break;
            case R.id.flayout_all:
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                startActivity(EvaluateActivity.class, bundle);
                break;
            case R.id.iv_shop_car:
                startActivity(ShopCarActivity.class);
                break;
            case R.id.tv_buy_now:
                startActivity(new Intent(getActivity(),ConfirmOrderActivity.class)
                        .putExtra("car_id",id).putExtra("car_shop",false));
                break;
            case R.id.tv_add_shop_car:
                addCart();
                break;
        }
    }

    /**
     * Adds this product to the cart and shows the server's message. On success the badge is made
     * visible and given the reply's date field, in the same spot where initData writes cart_count.
     * A failure only shows the error text and leaves the badge unchanged.
     */
    private void addCart() {
        ApiHelper.getInstance().addCart(id).subscribe(new NetObserver<CollectGoodBean>() {
            @Override
            protected void onError(ApiException ex) {
                showToast(ex.getDisplayMessage());
            }

            @Override
            public void onNext(CollectGoodBean collectGoodBean) {
                LogPlus.e(collectGoodBean.toString());
                showToast(collectGoodBean.msg);
                tvNum.setVisibility(View.VISIBLE);
                tvNum.setText(collectGoodBean.date + "");
            }
        });
    }

    /**
     * The server reply, not a local flip, decides the icon: only a msg equal to "收藏成功", ignoring
     * case, shows the favourited icon, and every other message shows the plain one. Errors leave
     * the icon untouched.
     */
    private void collection() {
        ApiHelper.getInstance().collectProduct(id).subscribe(new NetObserver<CollectGoodBean>() {
            @Override
            protected void onError(ApiException ex) {
                showToast(ex.getDisplayMessage());
            }

            @Override
            public void onNext(CollectGoodBean collectGoodBean) {
                showToast(collectGoodBean.msg);
                collection.setImageResource(collectGoodBean.msg.equalsIgnoreCase("收藏成功") ? R.mipmap.shoucangl : R.mipmap.shoucanga);
            }
        });
    }
}
