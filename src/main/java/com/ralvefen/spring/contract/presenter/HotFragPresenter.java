/*
 * Implements the home-screen presenter contract and keeps the view given to its constructor in a
 * field.
 */
package com.ralvefen.spring.contract.presenter;

import com.ralvefen.spring.contract.HomeFragContract;

public class HotFragPresenter implements HomeFragContract.Presenter {
    private HomeFragContract.View mView;

    public HotFragPresenter(HomeFragContract.View view) {
        mView = view;
    }

    @Override
    public void getBanner() {

    }

    @Override
    public void getHeadLines() {

    }

    @Override
    public void getHotOffers() {

    }

}
