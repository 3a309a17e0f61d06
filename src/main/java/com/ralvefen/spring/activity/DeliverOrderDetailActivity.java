/*
 * Shows the details of one delivered order. After the content view is set, it reads the order id
 * from the "id" intent extra and requests the order detail with status "1". When the returned item
 * list is non-empty, it keeps the response data in mDatas and fills the item list and every text
 * view from it. The amount actually paid is derived as total plus carriage minus coupon money, and
 * the creation and payment timestamps are formatted through DateTimeUtil. initView reads only from
 * mDatas, so it must run after mDatas is assigned.
 */
package com.ralvefen.spring.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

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

public class DeliverOrderDetailActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTb;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_receiver)
    TextView mTvReceiver;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_fee)
    TextView mTvFee;
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;
    @BindView(R.id.tv_realPay)
    TextView mTvRealPay;
    @BindView(R.id.tv_ali)
    TextView mTvAli;
    @BindView(R.id.tv_orderNumber)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_tradeNumber)
    TextView mTvTradeNumber;
    @BindView(R.id.tv_ctime)
    TextView mTvCtime;
    @BindView(R.id.tv_ptime)
    TextView mTvPtime;
    @BindView(R.id.tv_express)
    TextView mTvExpress;
    @BindView(R.id.rcl)
    RecyclerView mRcl;
    @BindView(R.id.tv_company)
    TextView mTvCompany;

    /**
     * Created anew inside initView each time a non-empty response arrives.
     */
    private GoodDetailAdapter adapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_deliver_order_detail;
    }

    /**
     * ctime and ptime hold the formatted creation and payment times after initView runs.
     */
    private String id, ctime, ptime;
    private OrderDetailBean.DataBean mDatas;

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        App.addActivity(this);
        // Null when the intent has no "id" extra; the value is passed to the request unchanged.
        id = getIntent().getStringExtra("id");
        getDetail();
    }

    private Double realTotal;

    private void getDetail() {
        // This screen always sends status "1" with the order id.
        String status = "1";
        ApiHelper.getInstance().orderDetail(id, status).subscribe(new NetObserver<OrderDetailBean>() {
            @Override
            protected void onError(ApiException ex) {
                showToast(ex.getDisplayMessage());
            }

            @Override
            public void onNext(OrderDetailBean orderDetailBean) {
                // An empty item list leaves the screen unfilled and shows no message; data and
                // list must be non-null for this check.
                if (orderDetailBean.data.list.size() > 0) {
                    mDatas = orderDetailBean.data;
                    initView();
                }
            }
        });
    }

    private void initView() {
        // The layout manager and adapter are set up here rather than at creation, so the list
        // stays empty until a response arrives.
        mRcl.setLayoutManager(new LinearLayoutManager(DeliverOrderDetailActivity.this));
        adapter = new GoodDetailAdapter(this);
        mRcl.setAdapter(adapter);
        adapter.setNewData(mDatas.list);
        mTvLocation.setText(mDatas.address);
        mTvReceiver.setText(mDatas.name);
        mTvPhone.setText(mDatas.mobile);
        mTvTotal.setText("¥" + mDatas.totalprice);
        mTvFee.setText("¥" + mDatas.carriage);
        mTvDiscount.setText("-¥" + mDatas.coupon_money);
        // totalprice, carriage and coupon_money arrive as strings and must parse as decimals.
        // Example: "100" + "10" - "5" gives 105.0, which is shown as "¥105.00".
        realTotal = Double.valueOf(mDatas.totalprice) + Double.valueOf(mDatas.carriage) - Double.valueOf(mDatas.coupon_money);
        // Locale.US fixes the dot as decimal separator whatever the device locale, and %.2f rounds
        // to two decimals.
        mTvRealPay.setText(String.format(Locale.US, "¥%.2f", realTotal));
        // pay_type must be non-null: "1" shows the WeChat label, and any other value shows the
        // Alipay label.
        if (mDatas.pay_type.equals("1")) {
            mTvAli.setText(R.string.wechat);
        } else {
            mTvAli.setText(R.string.alipay);
        }
        mTvCompany.setText(mDatas.wl_company);
        // The express number is shown after the "number" string resource.
        mTvExpress.setText(getString(R.string.number) + mDatas.wl_card);
        mTvOrderNumber.setText(mDatas.oid);
        mTvTradeNumber.setText(mDatas.business_card);
        // ctime and pay_time must be numeric strings, since Long.valueOf throws
        // NumberFormatException otherwise.
        Long createStamp = Long.valueOf(mDatas.ctime);
        Long payStamp = Long.valueOf(mDatas.pay_time);
        ctime = DateTimeUtil.timeStampToStr4(createStamp);
        ptime = DateTimeUtil.timeStampToStr4(payStamp);
        mTvCtime.setText(ctime);
        mTvPtime.setText(ptime);
    }
}
