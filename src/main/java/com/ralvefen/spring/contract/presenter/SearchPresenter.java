/*
 * Runs search paging for a search view: getData stores the search word and restarts at page 1,
 * while getMoreData advances a page only while the page count allows and otherwise tells the view
 * loading has finished. Both paths end in NetRequest, which builds a list of 0 to 11 empty strings
 * and passes it to the view's showContent.
 */
package com.ralvefen.spring.contract.presenter;

import com.ralvefen.spring.activity.SearchActivity;
import com.ralvefen.spring.contract.SearchContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SearchPresenter implements SearchContract.Presenter {
    private final SearchContract.View mView;
    private final SearchActivity mActivity;
    private int mPage;
    private int mTotalpage;
    private boolean isLoadMore;
    private String mSearchKey;

    public SearchPresenter(SearchContract.View view) {
        mView = view;
        // The view must be a SearchActivity; any other implementation makes this cast throw
        // ClassCastException.
        mActivity = (SearchActivity) view;
    }

    @Override
    public void getData(String searchKey) {
        this.mSearchKey = searchKey;
        isLoadMore = false;
        mPage = 1;
        NetRequest();
    }

    @Override
    public void getMoreData() {
        // Stops when the next page would pass mTotalpage; e.g. with mPage 3 and mTotalpage 3, 4 >
        // 3, so finished() is called and mPage stays 3.
        if (mPage + 1 > mTotalpage) {
            mView.finished();
        } else {
            mPage++;
            isLoadMore = true;
            NetRequest();
        }
    }

    // Fills the list with a random number of placeholder entries
    private void NetRequest() {

        List list = new ArrayList();
        Random random = new Random();
        // nextInt(12) yields 0 through 11, so the list handed to the view can be empty.
        int iCount = random.nextInt(12);
        for (int i = 0; i < iCount; i++) {
            list.add("");
        }

        mView.showContent(list);

    }
}
