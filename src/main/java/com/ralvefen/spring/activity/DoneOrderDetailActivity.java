/*
 * Shows the details of a completed order, fetched from the server for the order id passed in the
 * launching intent. afterSetContentView reads the id and starts the request. When the response
 * carries a non-empty goods list, its data is kept in mDatas and initView fills every screen
 * section from it: goods list, address, prices, payment, shipping and times. Nothing is filled
 * before the response arrives, and a failed request only shows a toast.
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

public class DoneOrderDetailActivity extends BaseActivity {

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
    @BindView(R.id.tv_express)
    TextView mTvExpress;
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
    @BindView(R.id.tv_dtime)
    TextView mTvDtime;
    @BindView(R.id.tv_detime)
    TextView mTvDetime;
    @BindView(R.id.rcl)
    RecyclerView mRcl;
    @BindView(R.id.tv_company)
    TextView mTvCompany;

    /**
     * Order id from the intent extra "id"; it is null if the extra is absent and is passed to the
     * request as is.
     */
    private String id;
    private GoodDetailAdapter adapter;

    /**
     * Data of the last non-empty response; it is set just before initView runs, and initView reads
     * every displayed value from it.
     */
    private OrderDetailBean.DataBean mDatas;
    /**
     * Formatted creation, payment, shipping and completion times, kept after initView shows them.
     */
    private String ctime;
    private String ptime;
    private String dtime;
    private String detime;
    private Double realTotal;
    private String oid;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_done_order_detail;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        App.addActivity(this);

        id = getIntent().getStringExtra("id");
        getDetail();
    }

    /**
     * 获取订单详情
     */
    private void getDetail() {
        // Fixed status value sent with the id as the query for this screen.
        String status = "3";
        ApiHelper.getInstance().orderDetail(id, status)
                .subscribe(new NetObserver<OrderDetailBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(OrderDetailBean orderDetailBean) {
                        // Only a response with at least one goods entry is shown. An empty list
                        // leaves the screen unfilled with no message.
                        if (orderDetailBean.data.list.size() > 0) {
                            mDatas = orderDetailBean.data;
                            initView();
                        }
                    }
                });
    }

    private void initView() {
        // The layout manager and adapter are built here on first data rather than at start-up, so
        // a later call would replace them with new instances.
        mRcl.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodDetailAdapter(this);
        mRcl.setAdapter(adapter);
        adapter.setNewData(mDatas.list);

        mTvLocation.setText(mDatas.address);
        mTvReceiver.setText(mDatas.name);
        mTvPhone.setText(mDatas.mobile);

        // Amounts are the raw response strings with a currency prefix, so "100" appears as "¥100"
        // and a coupon of "5" as "-¥5".
        mTvTotal.setText("¥" + mDatas.totalprice);
        mTvFee.setText("¥" + mDatas.carriage);
        mTvDiscount.setText("-¥" + mDatas.coupon_money);
        // The amount paid is computed here as total + carriage − coupon. For "100", "10" and "5"
        // it gives 105.0, shown with two decimal places as "¥105.00". Each field must parse as a
        // number, or Double.valueOf throws.
        realTotal = Double.valueOf(mDatas.totalprice) + Double.valueOf(mDatas.carriage)
                - Double.valueOf(mDatas.coupon_money);
        mTvRealPay.setText(String.format(Locale.US, "¥%.2f", realTotal));
        // A pay_type of "1" selects the first payment label; any other value, such as "2", selects
        // the second.
        if (mDatas.pay_type.equals("1")) {
            mTvAli.setText(R.string.wechat);
        } else {
            mTvAli.setText(R.string.alipay);
        }

        mTvCompany.setText(mDatas.wl_company);
        // The waybill text is the R.string.number text followed directly by wl_card, with no
        // separator added.
        mTvExpress.setText(getString(R.string.number) + mDatas.wl_card);
        mTvOrderNumber.setText(mDatas.oid);
        mTvTradeNumber.setText(mDatas.business_card);

        // Each timestamp string must parse as a long or Long.valueOf throws NumberFormatException;
        // DateTimeUtil.timeStampToStr4 then turns each into display text.
        Long createStamp = Long.valueOf(mDatas.ctime);
        Long payStamp = Long.valueOf(mDatas.pay_time);
        Long shipStamp = Long.valueOf(mDatas.fahuo_time);
        Long doneStamp = Long.valueOf(mDatas.chengjiao_time);

        ctime = DateTimeUtil.timeStampToStr4(createStamp);
        ptime = DateTimeUtil.timeStampToStr4(payStamp);
        dtime = DateTimeUtil.timeStampToStr4(shipStamp);
        detime = DateTimeUtil.timeStampToStr4(doneStamp);
        mTvCtime.setText(ctime);
        mTvPtime.setText(ptime);
        mTvDtime.setText(dtime);
        mTvDetime.setText(detime);
    }


}
