/*
 * Shows one order's detail, loaded by the "id" intent extra, and lets the user cancel or pay for
 * it. getDetail stores the reply in mDatas and calls initView only when the order has at least one
 * line item. The pay button reads mDatas.pay_type to choose WeChat ("1") or Alipay (any other
 * value). Both payment paths first ask the server for payment data for the same id, then pass it
 * to the matching SDK. The Alipay result comes back from a worker thread to mHandler on the UI
 * thread, where a success dialog closes the screen once it is dismissed; cancelling closes it
 * after the server replies.
 */
package com.ralvefen.spring.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ralvefen.spring.R;
import com.ralvefen.spring.adapter.GoodDetailAdapter;
import com.ralvefen.spring.base.App;
import com.ralvefen.spring.base.BaseActivity;
import com.ralvefen.spring.bean.PayResult;
import com.ralvefen.spring.bean.WXPayBean;
import com.ralvefen.spring.bean.ZFBBean;
import com.ralvefen.spring.constant.UserConstant;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.CommonBean;
import com.ralvefen.spring.http.gsonbean.OrderDetailBean;
import com.ralvefen.spring.utils.DateTimeUtil;
import com.ralvefen.spring.utils.LogPlus;
import com.ralvefen.spring.widget.TitleBar;
import com.ralvefen.spring.widget.dialogs.MessageDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Locale;
import java.util.Map;

//支付订单详情
public class PayOrderDetailActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTb;
    @BindView(R.id.rcl)
    RecyclerView mRcl;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_receiver)
    TextView mTvReceiver;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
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
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_date)
    TextView mTvDate;

    /**
     * Order id from the "id" extra; the same value is sent for the detail request, both payment
     * requests and the cancellation.
     */
    private String id;
    private String ctime;
    /**
     * Stays null until getDetail returns an order with items; while it is null the pay button does
     * nothing.
     */
    private OrderDetailBean.DataBean mDatas;
    private GoodDetailAdapter adapter;
    /**
     * Payable amount computed in initView; it is only used to fill mTvRealPay.
     */
    private Double realTotal;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pay_order_detail;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        App.addActivity(this);
        id = getIntent().getStringExtra("id");
        // The request is asynchronous, so every field stays empty until the reply reaches
        // initView.
        getDetail();

    }

    @OnClick({R.id.tv_cancel, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                cancelOrder();
                break;
            case R.id.tv_pay:
                // Until the order's details have arrived there is no pay type to pay with.
                if (mDatas == null) {
                    break;
                }
                // Any value other than "1", including an unknown one, goes to Alipay, matching the
                // label initView chose; a null pay_type would throw here.
                if (mDatas.pay_type.equals("1")) {
                    wxPayMent();
                } else {
                    zfbPayMent();
                }
                break;
        }
    }

    private void getDetail() {
        ApiHelper.getInstance().orderDetail(id, "0")
                .subscribe(new NetObserver<OrderDetailBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(OrderDetailBean orderDetailBean) {
                        // An order with an empty list is ignored, so mDatas stays null, nothing is
                        // shown and paying stays disabled.
                        if (orderDetailBean.data.list.size() > 0) {
                            mDatas = orderDetailBean.data;
                            initView();
                        }
                    }
                });
    }

    private void zfbPayMent() {
        ApiHelper.getInstance().zfbPayMent(id)
                .subscribe(new NetObserver<ZFBBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        // If Alipay payment data cannot be fetched, the message is shown and the
                        // screen closes, whereas the WeChat path keeps the screen open on the same
                        // kind of error.
                        showToast(ex.getDisplayMessage());
                        finish();
                    }

                    @Override
                    public void onNext(ZFBBean payForBean) {
                        // A null reply or an empty order string is only logged, and no payment
                        // starts.
                        if (null == payForBean) {
                            LogPlus.e("null == consumeBean");
                            return;
                        }
                        if (TextUtils.isEmpty(payForBean.data)) {
                            LogPlus.e("null == payForBean data");
                            return;
                        }
                        // The server-built order string is handed to the Alipay SDK without
                        // change.
                        payByZfb(payForBean.data);
                    }
                });
    }

    private void wxPayMent() {
        ApiHelper.getInstance().wxPayMent(id)
                .subscribe(new NetObserver<WXPayBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(WXPayBean payForBean) {
                        // Both the reply and its packageX must be present; otherwise the failure
                        // is only logged.
                        if (null == payForBean || null == payForBean.packageX) {
                            LogPlus.e("null == consumeBean");
                            return;
                        }

                        payByMyWX(payForBean.packageX);
                    }
                });
    }


    /**
     * 唤起微信进行支付
     */
    private void payByMyWX(WXPayBean.PackageBean payData) {
        // Without a prepay id there is nothing to pay, so a toast is shown and no request is sent.
        if (TextUtils.isEmpty(payData.prepayid)) {
            showToast("支付id为空");
            return;
        }
        // Each field is copied unchanged from the server's package; this method computes no
        // signature of its own.
        PayReq req = new PayReq();
        req.appId = payData.appid;
        req.partnerId = payData.partnerid;
        req.prepayId = payData.prepayid;
        req.nonceStr = payData.noncestr;
        req.timeStamp = payData.timestamp;
        req.packageValue = payData.packageX;
        req.sign = payData.paySign;
        req.extData = "app data"; // optional
        // sendReq only launches WeChat; nothing in this class waits for or reads the payment
        // outcome.
        App.getWxApi().sendReq(req);
    }

    //初始化数据
    private void initView() {
        // A fresh layout manager and adapter are set on each call, which happens once per
        // successful getDetail.
        mRcl.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodDetailAdapter(this);
        mRcl.setAdapter(adapter);
        adapter.setNewData(mDatas.list);
        mTvLocation.setText(mDatas.address);
        mTvReceiver.setText(mDatas.name);
        mTvPhone.setText(mDatas.mobile);
        // Amounts are shown exactly as the server's strings, with only a currency prefix added.
        mTvTotal.setText("¥" + mDatas.totalprice);
        mTvFee.setText("¥" + mDatas.carriage);
        mTvDiscount.setText("-¥" + mDatas.coupon_money);
        // Payable = total + carriage − coupon, each parsed from its string; for example "100" +
        // "10" − "5.5" = 104.5. A value that is not numeric throws NumberFormatException and
        // leaves the rest of the view unfilled.
        realTotal = Double.valueOf(mDatas.totalprice) + Double.valueOf(mDatas.carriage) - Double.valueOf(mDatas.coupon_money);
        // Two decimals turn 104.5 into "¥104.50"; Locale.US keeps a dot as the decimal separator
        // on every device locale.
        mTvRealPay.setText(String.format(Locale.US, "¥%.2f", realTotal));
        if (mDatas.pay_type.equals("1")) {
            mTvAli.setText(R.string.wechat);
        } else {
            mTvAli.setText(R.string.alipay);
        }
        mTvOrderNumber.setText(mDatas.oid);
        mTvTradeNumber.setText(mDatas.business_card);
        // ctime must be a numeric timestamp string, because Long.valueOf throws on anything else;
        // formatting is left to DateTimeUtil.timeStampToStr4.
        Long createStamp = Long.valueOf(mDatas.ctime);
        ctime = DateTimeUtil.timeStampToStr4(createStamp);
        mTvDate.setText(ctime);

    }

    //取消订单
    private void cancelOrder() {
        // The screen closes after a toast whether the server accepts the cancellation or returns
        // an error.
        ApiHelper.getInstance().cancelOrder(id)
                .subscribe(new NetObserver<CommonBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getDisplayMessage());
                        finish();
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        showToast(commonBean.msg);
                        finish();
                    }
                });
    }

    /**
     * 支付宝支付业务
     *
     * @param orderInfo
     */
    private void payByZfb(final String orderInfo) {
        LogPlus.e("orderInfo66666666666666   ==   " + orderInfo);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 returns only when the Alipay flow ends, giving its result as a map, so it
                // must stay on the worker thread started below.
                PayTask alipay = new PayTask(PayOrderDetailActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                // The result map travels back in a Message tagged SDK_ALIPAY_FLAG, which is the
                // only tag mHandler acts on.
                Message msg = new Message();
                msg.what = UserConstant.SDK_ALIPAY_FLAG;
                msg.obj = result;

                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        new Thread(payRunnable).start();
    }

    /**
     * The handler is created while this activity is constructed on the main thread, so
     * handleMessage runs there, where dialogs and finish() may be used.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UserConstant.SDK_ALIPAY_FLAG) {
                // The cast is unchecked because Message.obj is an Object; only payByZfb posts this
                // tag, and it always posts the payV2 map.
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // Only status "9000" counts as paid; any other status, including null, shows the
                // failure dialog and keeps the screen open.
                if (TextUtils.equals(resultStatus, "9000")) {
                    MessageDialog success = new MessageDialog(PayOrderDetailActivity.this, getString(R.string.str_pay_success), R.mipmap.chenggong);
                    // The screen closes once the dialog has been shown and has dismissed itself.
                    success.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    });
                    success.show();
                } else {
                    new MessageDialog(PayOrderDetailActivity.this, getString(R.string.str_pay_fail), R.mipmap.shibai).show();
                }
            }
        }
    };
}
