/*
 * Lists the user's coupons for a given order amount and hands the chosen one back to the activity
 * that started this one. onCreate reads the amount from the "coupons" extra, builds the list view
 * and adapter, asks the API for coupons with that amount, and then attaches the row click handler.
 * A successful response replaces the shared mycoupon list and the adapter's data together. Tapping
 * a row returns that coupon's money and order_coupon_id with RESULT_OK and closes the screen.
 */
package com.ralvefen.spring.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvefen.spring.R;
import com.ralvefen.spring.adapter.CouponsAdapter;
import com.ralvefen.spring.base.App;
import com.ralvefen.spring.base.BaseActivity;
import com.ralvefen.spring.bean.CouponsBean;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.utils.LogPlus;

import java.util.ArrayList;
import java.util.List;

public class CouponsActivity extends BaseActivity {
    private static final String TAG = CouponsActivity.class.getSimpleName();
    @BindView(R.id.rv_coupons)
    RecyclerView rvCoupons;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private CouponsAdapter couponsAdapter;

    /**
     * Amount sent to the coupon request; it stays -1 when the starting intent carries no "coupons"
     * extra, and -1 is sent as is.
     */
    private int goodsTotal;
    /**
     * Starts empty and is replaced by the server's list, so a tap can only arrive once rows exist
     * and the row position indexes this list.
     */
    private List<CouponsBean.DataBean.MycouponBean> mycoupon = new ArrayList<>();
    private String myCouponId;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_coupons;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.addActivity(this);
        goodsTotal = getIntent().getIntExtra("coupons", -1);
        // initView must run before bindEvent, because bindEvent registers on the adapter that
        // initView creates.
        initView();
        initData();
        bindEvent();
    }

    private void bindEvent() {
        couponsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Puts the tapped coupon's money under "coupons_value" and its id under
                // "coupons_id" in the result intent.
                setResult(Activity.RESULT_OK, new Intent()
                        .putExtra("coupons_value", mycoupon.get(position).money)
                        .putExtra("coupons_id", mycoupon.get(position).order_coupon_id));
                finish();
            }
        });
    }


    private void initData() {
        ApiHelper.getInstance().obtainCoupons(goodsTotal)
                .subscribe(new NetObserver<CouponsBean>() {

                    @Override
                    protected void onError(ApiException ex) {
                        // On failure only a toast is shown, and the list keeps whatever it showed
                        // before.
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(CouponsBean couponsBean) {
                        // A null body or null data is logged and ignored, so the screen stays as
                        // it was.
                        if (null == couponsBean || couponsBean.data == null) {
                            LogPlus.e(TAG, "null == couponsBean ||couponsBean.data == null");
                        } else {
                            // Assigned before setNewData so that click positions and displayed
                            // rows refer to the same list.
                            mycoupon = couponsBean.data.mycoupon;
                            couponsAdapter.setNewData(mycoupon);
                        }
                    }
                });
    }


    private void initView() {
        rvCoupons.setLayoutManager(new LinearLayoutManager(this));
        couponsAdapter = new CouponsAdapter(this);
        rvCoupons.setAdapter(couponsAdapter);
    }
}
