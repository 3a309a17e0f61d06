/*
 * Pairs a search view, which shows a first page, appends more results, shows an empty state or
 * signals the end, with a presenter that starts a search by word and fetches further pages.
 */
package com.ralvefen.spring.contract;

import java.util.List;

public interface SearchContract {
    interface View {
        void showContent(List datas);

        void showMoreContent(List datas);

        void showEmpty();

        void finished();
    }

    interface Presenter {
        void getData(String searchWord);

        void getMoreData();
    }
}
