/*
 * Pairs a view that shows banner images with their targets, topic items and recommended items with
 * a presenter that asks for banner, headline and hot-offer data.
 */
package com.ralvefen.spring.contract;

import java.util.List;

public interface HomeFragContract {
    interface View {
        void showBannerContent(List<String> imgUrls, List<String> targets);
        void showTopicContent(List datas);
        void showRcmdContent(List datas);
    }

    interface Presenter {
        void getBanner();
        void getHeadLines();
        void getHotOffers();
    }
}
