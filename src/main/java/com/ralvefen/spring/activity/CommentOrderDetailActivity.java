/*
 * Shows the details of one finished order and lets the user go on to write a comment on it.
 * afterSetContentView reads the order id from the intent and calls getDetail, which requests the
 * order with status "4". When the response holds at least one goods item, onNext keeps the data in
 * mDatas and calls initView, which fills the goods list, address, prices, payment type, logistics
 * and the four timestamps. Tapping the comment button opens CommentActivity with the same id.
 */
package com.ralvefen.spring.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvefen.spring.R;
import com.ralvefen.spring.adapter.GoodDetailAdapter;
import com.ralvefen.spring.base.App;
import com.ralvefen.spring.base.BaseActivity;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.OrderDetailBean;
import com.ralvefen.spring.utils.DateTimeUtil;
import com.ralvefen.spring.widget.TitleBar;

import java.util.Locale;

/**
 * 订单详情
 */

public class CommentOrderDetailActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rcl)
    RecyclerView mRcl;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_realPay)
    TextView tvRealPay;
    @BindView(R.id.tv_ali)
    TextView tvAli;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_express)
    TextView mTvExpress;
    @BindView(R.id.tv_orderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tv_tradeNumber)
    TextView tvTradeNumber;
    @BindView(R.id.tv_ctime)
    TextView tvCtime;
    @BindView(R.id.tv_ptime)
    TextView tvPtime;
    @BindView(R.id.tv_dtime)
    TextView tvDtime;
    @BindView(R.id.tv_detime)
    TextView tvDetime;
    @BindView(R.id.tv_comment)
    TextView tvComment;

    /**
     * Order id taken from the "id" extra. The detail request and the CommentActivity intent both
     * use it.
     */
    private String id;
    /**
     * Stays null until a response arrives whose goods list is not empty. initView reads it without
     * checking, so initView must only run after it is set.
     */
    private OrderDetailBean.DataBean mDatas;
    private Double realTotal;
    private GoodDetailAdapter adapter;
    private String ctime;
    private String ptime;
    private String dtime;
    private String detime;
    private String oid;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_comment_order_detail;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        App.addActivity(this);
        // The id has to be read before getDetail, because the request is built from it.
        id = getIntent().getStringExtra("id");
        getDetail();
    }

    @OnClick({R.id.tv_comment})
    public void onViewClicked() {
        // This does not wait for the detail to load, so the comment screen can open before
        // anything is shown.
        startActivity(new Intent(this, CommentActivity.class)
                .putExtra("id", id)
        );
    }

    private void getDetail() {
        String status = "4";
        ApiHelper.getInstance().orderDetail(id,status).subscribe(new NetObserver<OrderDetailBean>() {
            @Override
            protected void onError(ApiException ex) {
                showToast(ex.getDisplayMessage());
            }

            @Override
            public void onNext(OrderDetailBean orderDetailBean) {
                // If the list is empty, mDatas is not set and initView is skipped, so every view
                // keeps its layout defaults.
                if (orderDetailBean.data.list.size() > 0) {
                    mDatas = orderDetailBean.data;
                    initView();
                }

            }
        });
    }

    private void initView() {
        // A new layout manager and adapter are made on each call, and the adapter is then given
        // the goods list.
        mRcl.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodDetailAdapter(this);
        mRcl.setAdapter(adapter);
        adapter.setNewData(mDatas.list);

        //地址
        tvLocation.setText(mDatas.address);
        //姓名
        tvReceiver.setText(mDatas.name);
        //电话
        tvPhone.setText(mDatas.mobile);
        //总价
        tvTotal.setText("¥" + mDatas.totalprice);
        //运费
        tvFee.setText("¥" + mDatas.carriage);
        //优惠卷
        tvDiscount.setText("-¥" + mDatas.coupon_money);
        //需付款
        realTotal = Double.valueOf(mDatas.totalprice) + Double.valueOf(mDatas.carriage) - Double.valueOf(mDatas.coupon_money);
        // The amount due is total plus carriage minus coupon, each parsed as a Double. For example
        // 100 + 10 - 5 = 105.0, which shows as "¥105.00". Locale.US keeps the decimal point a dot
        // whatever the device locale is.
        tvRealPay.setText(String.format(Locale.US, "¥%.2f", realTotal));
        //支付方式
        if (mDatas.pay_type.equals("1")) {
            // Only pay_type "1" shows the WeChat label. Any other value shows the Alipay label.
            tvAli.setText(R.string.wechat);
        } else {
            tvAli.setText(R.string.alipay);
        }
        //物流
        tvCompany.setText(mDatas.wl_company);
        // The waybill number is put after the localized "number" label.
        mTvExpress.setText(getString(R.string.number) + mDatas.wl_card);
        //订单编号
        tvOrderNumber.setText(mDatas.oid);
        //交易单号
        tvTradeNumber.setText(mDatas.business_card);
        //时间
        Long createStamp = Long.valueOf(mDatas.ctime);
        // Each timestamp string is parsed with Long.valueOf, which throws NumberFormatException
        // when the text is not numeric.
        Long payStamp = Long.valueOf(mDatas.pay_time);
        Long shipStamp = Long.valueOf(mDatas.fahuo_time);
        Long doneStamp = Long.valueOf(mDatas.chengjiao_time);
        // All four stamps are formatted the same way by timeStampToStr4 and kept in the fields
        // before they are shown.
        ctime = DateTimeUtil.timeStampToStr4(createStamp);
        ptime = DateTimeUtil.timeStampToStr4(payStamp);
        dtime = DateTimeUtil.timeStampToStr4(shipStamp);
        detime = DateTimeUtil.timeStampToStr4(doneStamp);
        tvCtime.setText(ctime);
        tvPtime.setText(ptime);
        tvDtime.setText(dtime);
        tvDetime.setText(detime);
    }
}
