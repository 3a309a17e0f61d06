/*
 * Shows the order before payment and sends it to WeChat Pay or Alipay. onCreate registers with
 * EventBus and reads the intent extras. Each onResume then reloads the order summary: "placeOrder"
 * with mType 2 for a cart order, "go_buy" with mType 1 otherwise. The reload fills the address
 * block, the product rows and the money totals, and keeps the ids the payment requests need. A
 * coupon picked in CouponsActivity comes back through onActivityResult. Commit asks the server to
 * pay with whichever method is ticked. The WeChat reply becomes a PayReq, and the Alipay reply
 * runs through PayTask on a worker thread whose result goes to mHandler. onPayResult shows dialogs
 * for pay-result DataEvents.
 */
package com.ralvefen.spring.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ralvefen.spring.R;
import com.ralvefen.spring.base.App;
import com.ralvefen.spring.base.BaseActivity;
import com.ralvefen.spring.bean.ConfirmOrderBean;
import com.ralvefen.spring.bean.DataEvent;
import com.ralvefen.spring.bean.PayResult;
import com.ralvefen.spring.bean.WXPayBean;
import com.ralvefen.spring.bean.ZFBBean;
import com.ralvefen.spring.constant.AppConstant;
import com.ralvefen.spring.constant.UserConstant;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.Constants;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.utils.LogPlus;
import com.ralvefen.spring.utils.PrefUtil;
import com.ralvefen.spring.utils.glide.GlideUtil;
import com.ralvefen.spring.widget.TitleBar;
import com.ralvefen.spring.widget.dialogs.MessageDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付订单
 */
public class ConfirmOrderActivity extends BaseActivity {
    private static final String TAG = ConfirmOrderActivity.class.getSimpleName();
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_total_goods)
    TextView totalGoodsTv;

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_receive_name)
    TextView tvReceiveName;
    @BindView(R.id.tv_receive_phone)
    TextView tvReceivePhone;
    @BindView(R.id.tv_receive_location)
    TextView tvReceiveLocation;
    @BindView(R.id.location_img)
    ImageView locationImg;
    @BindView(R.id.rlayout_add_location)
    RelativeLayout rlayoutAddLocation;
    @BindView(R.id.rlayout_choose_location)
    RelativeLayout rlayoutChooseLocation;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.cb_choose_weixin)
    CheckBox cbChooseWeixin;
    @BindView(R.id.cb_choose_zfb)
    CheckBox cbChooseZfb;
    @BindView(R.id.cb_choose_apple_pay)
    CheckBox cbChooseApplePay;
    @BindView(R.id.rlayout_zfb)
    RelativeLayout rlayoutZfb;
    @BindView(R.id.rlayout_weixin)
    RelativeLayout rlayoutWeixin;
    @BindView(R.id.rlayout_apple_pay)
    RelativeLayout rlayoutApplePay;
    @BindView(R.id.rlayout_paypal)
    RelativeLayout rlayoutPaypal;
    @BindView(R.id.cb_choose_paypal)
    CheckBox cbChoosePaypal;
    @BindView(R.id.add)
    ImageButton add;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.minus)
    ImageButton minus;
    @BindView(R.id.rlayout_count)
    RelativeLayout countRlayout;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_commit_order)
    TextView tvCommitOrder;
    @BindView(R.id.iv_right_arrow)
    ImageView ivRightArrow;
    /**
     * Taken from the summary's goods_total and sent to CouponsActivity under KEY_COUPONS.
     */
    private int goodsTotal;
    /**
     * Set only when a summary response carries myAddress, so an earlier value survives later loads
     * that have none. Both pay methods stop with a toast while it is empty.
     */
    private String addrId;
    /**
     * The add-address row only opens an address screen while this is empty.
     */
    private String addr;
    /**
     * Comes from the "car_id" extra. The summary request uses it, and it is copied into goodsId
     * for payment.
     */
    private String carId;
    private boolean isShopCar;
    /**
     * 2 for a cart order and 1 for a direct buy. It is set in onResume before each load and sent
     * with both pay requests.
     */
    private int mType;
    /**
     * Total item count over all product rows. addProduct sets it again on every load.
     */
    private int mNum;
    private AlertDialog orderDialog;
    /**
     * Extra that carries goodsTotal to CouponsActivity. The two keys below are read from that
     * screen's result.
     */
    public static final String KEY_COUPONS = "coupons";
    public static final String KEY_COUPONS_ID = "coupons_id";
    public static final String KEY_COUPONS_VALUE = "coupons_value";
    private String goodsId;
    private String goodsNum;
    /**
     * Null until a coupon result arrives. It is then sent unchanged with the pay request.
     */
    private String couponId;
    @BindView(R.id.linear)
    LinearLayout productLayout;
    private static final int REQUEST_CODE = 1001;

    /**
     * initView must run before onResume because it reads isShopCar and carId, which obtainData
     * needs. The EventBus registration here is matched by the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.addActivity(this);
        EventBus.getDefault().register(this);
        initView();
        bindEvent();
    }



    /**
     * Makes the WeChat and Alipay checkboxes exclusive. Ticking one unticks the other, and
     * unticking one changes nothing, so both may end up clear. The PayPal and Apple Pay boxes get
     * no listener here.
     */
    private void bindEvent() {
        cbChooseWeixin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbChooseZfb.setChecked(false);
                }
            }
        });

        cbChooseZfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbChooseWeixin.setChecked(false);
                }
            }
        });
    }

    /**
     * Removing the old rows first stops every onResume reload from adding duplicates. mNum goes
     * back to 0 and adds each goods_num. For example, rows with "2" and "3" give mNum 5. A null or
     * empty list leaves no rows and mNum 0.
     */
    private void addProduct(ConfirmOrderBean.DataBean dataBean) {
        productLayout.removeAllViews();
        mNum = 0;
        if (dataBean.goods_list != null && dataBean.goods_list.size() > 0) {
            for (int i = 0; i < dataBean.goods_list.size(); i++) {
                ConfirmOrderBean.DataBean.GoodsListBean goodsListBean = dataBean.goods_list.get(i);
                mNum += Integer.valueOf(goodsListBean.goods_num);

                // The row is inflated against productLayout but not attached, so its layout params
                // are right; it is added at the end of the loop.
                View mView = LayoutInflater.from(this).inflate(R.layout.item_product_list, productLayout, false);

                ImageView productIv = mView.findViewById(R.id.image);
                GlideUtil.loadImg2(this, goodsListBean.pic, productIv);

                TextView titleTv = mView.findViewById(R.id.name);
                titleTv.setText(goodsListBean.name);

                TextView typeTv = mView.findViewById(R.id.type);
                typeTv.setText(goodsListBean.productnum);

                TextView priceTv = mView.findViewById(R.id.money);
                priceTv.setText(getString(R.string.str_money, goodsListBean.price));

                TextView countTv = mView.findViewById(R.id.num);
                countTv.setText(getString(R.string.str_confirm_order_num, goodsListBean.goods_num));

                productLayout.addView(mView);
            }
        }
    }

    /**
     * Each call overwrites the address block, product rows, freight and totals, and also
     * goodsTotal, goodsNum and goodsId, which the later coupon and pay calls read.
     */
    private void obtainData(String apiName) {
        LogPlus.e(TAG, "carId 111 == " + carId);
        // apiName picks the request kind ("placeOrder" for the cart, "go_buy" otherwise), and carId
        // goes with it either way.
        ApiHelper.getInstance().obtainConfirmOrder(apiName, carId, isShopCar).subscribe(
                new NetObserver<ConfirmOrderBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ConfirmOrderBean confirmOrderBean) {
                        final ConfirmOrderBean.DataBean dataBean = confirmOrderBean.data;
                        if (null == confirmOrderBean || confirmOrderBean.data == null) {
                            LogPlus.e(TAG, "null == confirmOrderBean ||confirmOrderBean.data != null");
                            return;
                        }
                        // With no address in the response, addrId and addr are left as before
                        // rather than cleared.
                        if (confirmOrderBean.data.myAddress != null) {
                            LogPlus.d(TAG, "addressId  == " + confirmOrderBean.data.myAddress.id);
                            addrId = dataBean.myAddress.id;
                            addr = dataBean.myAddress.address;
                        }
                        showAddress(dataBean);

                        addProduct(dataBean);
                        tvFreight.setText(getString(R.string.str_money, dataBean.yunfei));
                        // The goods count shown is mNum, which addProduct has just worked out, so
                        // addProduct must run first.
                        totalGoodsTv.setText(getString(R.string.str_total_goods, String.valueOf(mNum)));
                        tvMoney.setText(getString(R.string.str_money, String.valueOf(dataBean.goods_total)));
                        tvTotalMoney.setText(getString(R.string.str_money, String.valueOf(dataBean.paytotal)));
                        goodsTotal = dataBean.goods_total;
                        goodsNum = String.valueOf(mNum);
                        // The id sent to the pay APIs is the carId this screen was opened with,
                        // not anything taken from the goods list.
                        goodsId = carId;
                        LogPlus.d(TAG, "999999  goodsId == " + goodsId + ",,,,goodsNum == " + goodsNum);
                    }
                });
    }

    /**
     * The add-address block shows when there is no address or no receiver name. Otherwise the
     * chosen address shows with province, city, area and street joined with no separators.
     */
    private void showAddress(final ConfirmOrderBean.DataBean dataBean) {
        if (dataBean.myAddress == null || dataBean.myAddress.name == null) {
            rlayoutAddLocation.setVisibility(View.VISIBLE);
            rlayoutChooseLocation.setVisibility(View.GONE);
        } else {
            rlayoutAddLocation.setVisibility(View.GONE);
            rlayoutChooseLocation.setVisibility(View.VISIBLE);
            tvReceiveName.setText(getString(R.string.str_receive_name, dataBean.myAddress.name));
            tvReceivePhone.setText(dataBean.myAddress.mobile);
            tvReceiveLocation.setText(dataBean.myAddress.province
                                              + dataBean.myAddress.city
                                              + dataBean.myAddress.area
                                              + dataBean.myAddress.address);
        }
    }

    /**
     * This runs on the first show and again on every return, for example from the address or
     * coupon screens, so the summary always reflects the latest server state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isShopCar) {
            mType = 2;
            obtainData("placeOrder");
        } else {
            mType = 1;
            obtainData("go_buy");
        }
    }


    /**
     * The payment rows shown follow the stored language. "en-US" shows PayPal and Apple Pay;
     * "zh-CN" and "zh-TW" show WeChat and Alipay. Any other value leaves the layout's own
     * visibility.
     */
    private void initView() {
        isShopCar = this.getIntent().getBooleanExtra("car_shop", false);
        carId = this.getIntent().getStringExtra("car_id");

        //隐藏数量加减
        countRlayout.setVisibility(View.GONE);

        // The current value of the inherited language field is the default when no preference is
        // stored.
        language = PrefUtil.getDefault().getString(Constants.UserInfo.LANG, language);
        LogPlus.d(TAG, "language 1111   == " + language);
        switch (language) {
            case "en-US":
                rlayoutWeixin.setVisibility(View.GONE);
                rlayoutZfb.setVisibility(View.GONE);
                rlayoutPaypal.setVisibility(View.VISIBLE);
                rlayoutApplePay.setVisibility(View.VISIBLE);
                break;
            case "zh-CN":
            case "zh-TW":
                rlayoutWeixin.setVisibility(View.VISIBLE);
                rlayoutZfb.setVisibility(View.VISIBLE);
                rlayoutPaypal.setVisibility(View.GONE);
                rlayoutApplePay.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_confirm_order;
    }

    /**
     * EventBus delivers this on the main thread. This screen also posts SHOPPING_CART_REFRESH
     * itself, and because it is registered it receives that event too; the default branch ignores
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(DataEvent dataEvent) {
        LogPlus.e("" + dataEvent.toString());
        switch (dataEvent.getCode()) {
            //支付成功
            case AppConstant.PAY_SUCCESS:
                new MessageDialog(this, getString(R.string.str_pay_success), R.mipmap.chenggong).show();
                break;
            case AppConstant.PAY_FAILURE:
                new MessageDialog(this,
                                  getString(R.string.pay_result_callback_msg, "支付失败"), R.mipmap.chenggong).show();
                break;
            case AppConstant.PAY_CANCEL:
                new MessageDialog(this,
                                  getString(R.string.pay_result_callback_msg, "您已取消支付"), R.mipmap.chenggong).show();
                break;
            default:
                break;
        }
    }

    /**
     * WeChat is sent pay type "1" plus an extra "1", and Alipay pay type "2". The checkbox
     * listeners allow at most one to be ticked, so at most one request goes out. With neither
     * ticked, nothing happens.
     */
    private void toCommitOrder() {
        LogPlus.d(TAG, "goodsId == " + goodsId + ",,,,goodsNum == " + goodsNum);
        if (cbChooseWeixin.isChecked()) {
            //微信支付
            toWXPayFor("1", goodsId, goodsNum, couponId, "1");
        }
        if (cbChooseZfb.isChecked()) {
            //支付宝
            toZfbPayFor("2", goodsId, goodsNum, couponId);
        }
    }

    /**
     * Built on the main thread with the activity, so handleMessage runs there. It receives the
     * Alipay result that payByZfb posts from its worker thread as what = SDK_ALIPAY_FLAG.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UserConstant.SDK_ALIPAY_FLAG:
                    // msg.obj is the Map that payV2 returned on the worker thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MessageDialog success = new MessageDialog(ConfirmOrderActivity.this, getString(R.string.str_pay_success), R.mipmap.chenggong);
                        // The screen closes only on success, once the dialog has dismissed itself.
                        // On failure the user stays and can pay again.
                        success.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        });
                        success.show();
                    } else {
                        new MessageDialog(ConfirmOrderActivity.this, getString(R.string.str_pay_fail), R.mipmap.shibai).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The coupon row opens CouponsActivity for a result with the current goods total. The
     * add-address row does nothing once an address exists. Otherwise it opens AddAddress2Activity
     * for "en-US" and AddAddressActivity for any other language.
     */
    @OnClick({R.id.rlayout_coupons, R.id.tv_commit_order, R.id.rlayout_add_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlayout_coupons:
                startActivityForResult(new Intent(this, CouponsActivity.class).putExtra(KEY_COUPONS, goodsTotal), REQUEST_CODE);
                break;
            case R.id.tv_commit_order:
                toCommitOrder();
                break;
            case R.id.rlayout_add_location:
                if (TextUtils.isEmpty(addr)) {
                    if ("en-US".equals(language)) {
                        startActivity(AddAddress2Activity.class);
                    } else {
                        startActivity(AddAddressActivity.class);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Any OK result that has data sets the discount text and couponId. tvTotalMoney is not
     * recomputed here, and the onResume reload that follows does not touch tvDiscount.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            tvDiscount.setText(data.getStringExtra(KEY_COUPONS_VALUE));
            couponId = data.getStringExtra(KEY_COUPONS_ID);
        }
    }

    /**
     * The reply's data is the Alipay order string given to payByZfb. A null reply or empty data is
     * only logged, so the user sees nothing.
     */
    public void toZfbPayFor(String payType, String goodsId, String goodsNum, String couponId) {
        if (TextUtils.isEmpty(addrId)) {
            showToast(getString(R.string.str_address_is_empty));
            return;
        }
        ApiHelper.getInstance().zfbPayFor(mType, addrId, payType, goodsId, goodsNum, couponId).subscribe(new NetObserver<ZFBBean>() {
            @Override
            protected void onError(ApiException ex) {
                // The cart refresh event is posted whether the request fails or succeeds.
                EventBus.getDefault().post(new DataEvent(AppConstant.SHOPPING_CART_REFRESH));
                showToast(ex.getDisplayMessage());
            }

            @Override
            public void onNext(@NonNull final ZFBBean payForBean) {
                EventBus.getDefault().post(new DataEvent(AppConstant.SHOPPING_CART_REFRESH));
                if (payForBean == null) {
                    LogPlus.e(TAG, "null == consumeBean");
                } else if (TextUtils.isEmpty(payForBean.data)) {
                    LogPlus.e(TAG, "null == payForBean data");
                } else {
                    payByZfb(payForBean.data);
                }
            }
        });
    }

    /**
     * The reply's packageX holds the fields payByMyWX copies into a PayReq. If it is missing, the
     * failure is only logged.
     */
    public void toWXPayFor(String payType, String goodsId, String goodsNum, String couponId, String check_app) {
        if (TextUtils.isEmpty(addrId)) {
            showToast(getString(R.string.str_address_is_empty));
            return;
        }
        ApiHelper.getInstance().wxPayFor(mType, addrId, payType, goodsId, goodsNum, couponId, check_app).subscribe(new NetObserver<WXPayBean>() {
            @Override
            protected void onError(ApiException ex) {
                EventBus.getDefault().post(new DataEvent(AppConstant.SHOPPING_CART_REFRESH));
                showToast(ex.getDisplayMessage());
            }

            @Override
            public void onNext(@NonNull final WXPayBean payForBean) {
                EventBus.getDefault().post(new DataEvent(AppConstant.SHOPPING_CART_REFRESH));
                if (payForBean == null || payForBean.packageX == null) {
                    LogPlus.e(TAG, "null == consumeBean");
                } else {
                    payByMyWX(payForBean.packageX);
                }
            }
        });
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is
     * handed back to the main thread through mHandler as SDK_ALIPAY_FLAG.
     */
    private void payByZfb(final String orderInfo) {
        LogPlus.e(TAG, "orderInfo66666666666666   ==   " + orderInfo);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = UserConstant.SDK_ALIPAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);

            }
        };

        // 在子线程中发起支付宝支付
        new Thread(payRunnable).start();
    }

    /**
     * An empty prepay id stops before any request is built. The WeChat outcome is not returned
     * here. This screen only reacts to it through DataEvent codes in onPayResult.
     */
    private void payByMyWX(WXPayBean.PackageBean payBean) {
        if (TextUtils.isEmpty(payBean.prepayid)) {
            showToast("支付id为空");
            return;
        }

        PayReq request = new PayReq();
        request.appId = payBean.appid;
        request.partnerId = payBean.partnerid;
        request.prepayId = payBean.prepayid;
        request.nonceStr = payBean.noncestr;
        request.timeStamp = payBean.timestamp;
        request.packageValue = payBean.packageX;
        request.sign = payBean.paySign;
        request.extData = "app data";
        //发起微信支付
        App.getWxApi().sendReq(request);
    }

    /**
     * Unregistering matches the registration in onCreate, so EventBus stops delivering events to
     * this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
