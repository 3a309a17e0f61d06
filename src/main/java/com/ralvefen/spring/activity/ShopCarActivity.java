/*
 * Hosts ShopFragment as the shopping-cart screen, placing it in the main_frame container of the
 * activity_shop_car layout.
 */
package com.ralvefen.spring.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.ralvefen.spring.R;
import com.ralvefen.spring.base.App;
import com.ralvefen.spring.base.BaseActivity;
import com.ralvefen.spring.fragment.ShopFragment;

/**
 * 购物车
 */

public class ShopCarActivity extends BaseActivity {


    private static final String TAG = ShopCarActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.addActivity(this);
        FragmentTransaction fragTran = getSupportFragmentManager()
                .beginTransaction();
        // replace removes any fragment already in main_frame before adding the new one, so the
        // container holds one cart fragment.
        fragTran.replace(R.id.main_frame, new ShopFragment());
        fragTran.commit();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_shop_car;
    }
}
