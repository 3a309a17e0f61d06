/*
 * Shows one order's details for the order id passed under "id", and lets the user confirm receipt.
 * afterSetContentView reads the id and requests the detail with the argument "2". A reply with at
 * least one goods item is stored in mDatas, and initView then fills the goods list, address,
 * amounts, payment method, shipping details and three times. Tapping tv_receive sends confirmOrder
 * for the same id, and the screen closes whether that succeeds or fails.
 */
package com.ralvefen.spring.activity;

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
import com.ralvefen.spring.http.gsonbean.CommonBean;
import com.ralvefen.spring.http.gsonbean.OrderDetailBean;
import com.ralvefen.spring.utils.DateTimeUtil;
import com.ralvefen.spring.widget.TitleBar;

import java.util.Locale;

public class ReceiveOrderDetailActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTb;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_time)
    TextView mTvTime;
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
    @BindView(R.id.tv_dtime)
    TextView mTvDtime;
    @BindView(R.id.tv_receive)
    TextView mTvReceive;
    @BindView(R.id.rcl)
    RecyclerView mRcl;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_express)
    TextView mTvExpress;
    /**
     * Set only by a detail reply that has goods; initView reads every field from it, so it must
     * not run before this is set.
     */
    private OrderDetailBean.DataBean mDatas;
    private GoodDetailAdapter adapter;
    private Double realTotal;
    private String ctime;
    private String ptime;
    private String dtime;
    private String id;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_receive_order_detail;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        App.addActivity(this);
        id = getIntent().getStringExtra("id");
        getDetail();
    }

    @OnClick(R.id.tv_receive)
    public void onViewClicked() {
        confirmOrder();
    }

    private void confirmOrder() {
        ApiHelper.getInstance().confirmOrder(id).subscribe(new NetObserver<CommonBean>() {
            @Override
            protected void onError(ApiException ex) {
                showToast(ex.getDisplayMessage());
                // The screen closes on failure as well, after the error message is shown, so the
                // user is sent back either way.
                finish();
            }

            @Override
            public void onNext(CommonBean commonBean) {
                showToast(commonBean.msg);
                finish();
            }
        });
    }

    private void getDetail() {
        ApiHelper.getInstance().orderDetail(id, "2").subscribe(new NetObserver<OrderDetailBean>() {
            @Override
            protected void onError(ApiException ex) {
                showToast(ex.getDisplayMessage());
            }

            @Override
            public void onNext(OrderDetailBean orderDetailBean) {
                // With an empty goods list nothing is stored and no view is filled, so the screen
                // keeps its layout defaults. The list itself must not be null.
                if (orderDetailBean.data.list.size() > 0) {
                    mDatas = orderDetailBean.data;
                    initView();
                }

            }
        });
    }

    private void initView() {
        mRcl.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodDetailAdapter(this);
        mRcl.setAdapter(adapter);
        adapter.setNewData(mDatas.list);
        mTvLocation.setText(mDatas.address);
        mTvReceiver.setText(mDatas.name);
        mTvPhone.setText(mDatas.mobile);
        mTvTotal.setText("¥" + mDatas.totalprice);
        mTvFee.setText("¥" + mDatas.carriage);
        mTvDiscount.setText("-¥" + mDatas.coupon_money);
        // The amount paid is computed here, not read from the order. For example, "100" + "10" −
        // "5" gives 105.0, shown as "¥105.00". Each string must parse as a number or Double.valueOf
        // throws NumberFormatException.
        realTotal = Double.valueOf(mDatas.totalprice) + Double.valueOf(mDatas.carriage) - Double.valueOf(mDatas.coupon_money);
        // Locale.US keeps a period as the decimal mark whatever the device language, so 105.0
        // shows as "¥105.00" and not "¥105,00".
        mTvRealPay.setText(String.format(Locale.US, "¥%.2f", realTotal));
        // Only "1" picks the WeChat label, and any other value shows Alipay; pay_type must not be
        // null, or equals would throw.
        if (mDatas.pay_type.equals("1")) {
            mTvAli.setText(R.string.wechat);
        } else {
            mTvAli.setText(R.string.alipay);
        }
        mTvCompany.setText(mDatas.wl_company);
        // The tracking number is shown after the text of R.string.number, in the same view.
        mTvExpress.setText(getString(R.string.number) + mDatas.wl_card);
        mTvOrderNumber.setText(mDatas.oid);
        mTvTradeNumber.setText(mDatas.business_card);
        // The creation, payment and shipping times come as strings and are parsed to longs before
        // formatting. Each must parse as a long, or Long.valueOf throws NumberFormatException and
        // the rest of the view stays unfilled.
        Long createStamp = Long.valueOf(mDatas.ctime);
        Long payStamp = Long.valueOf(mDatas.pay_time);
        Long shipStamp = Long.valueOf(mDatas.fahuo_time);
        ctime = DateTimeUtil.timeStampToStr4(createStamp);
        ptime = DateTimeUtil.timeStampToStr4(payStamp);
        dtime = DateTimeUtil.timeStampToStr4(shipStamp);
        mTvCtime.setText(ctime);
        mTvPtime.setText(ptime);
        mTvDtime.setText(dtime);
    }
}
