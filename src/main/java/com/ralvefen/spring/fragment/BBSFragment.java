/*
 * Shows forum categories as swipeable tabs. Each time the fragment becomes visible it fetches the
 * forum types; a non-empty reply refills the titles and category data, then builds a new pager
 * adapter, zoom page transformer and tab indicator over them. Each page is a TechnologyTab given
 * the id of the category at its position, so the page count and the pages both come from the last
 * reply.
 */
package com.ralvefen.spring.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ralvefen.spring.R;
import com.ralvefen.spring.base.BaseFragment;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.ForumTypeBean;
import com.ralvefen.spring.utils.IndicatorUtil;
import com.ralvefen.spring.utils.ZoomOutPageTransformer;
import com.ralvefen.spring.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BBSFragment extends BaseFragment {
    /**
     * Tab positions 0 to 4. getItem builds a page for these and for any later position alike.
     */
    private static final int TAB_TYPE2 = 1;
    private static final int TAB_TYPE1 = 0;
    private static final int TAB_TYPE_3 = 2;
    private static final int TAB_TYPE_4 = 3;
    private static final int TAB_TYPE_5 = 4;
    /**
     * Tab labels in the same order as mDatas; getCount uses this size, so both lists must be
     * equally long for getItem's lookups to stay in range.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<ForumTypeBean.DataBean> mDatas = new ArrayList<>();


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tabs)
    MagicIndicator tabs;
    @BindView(R.id.vp_head)
    ViewPager vpHead;

    /**
     * Scratch field: getItem writes the id for the page it is building, then hands it to that
     * page.
     */
    private String mid;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs the request on every switch to visible, so returning to the tab reloads the
        // categories.
        if (isVisibleToUser) {
            getForumType();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bbs;
    }

    @Override
    public void onCreateView() {

    }

    private void initData() {
        // A new adapter is set on each successful load, so the pager rebuilds its pages from the
        // current lists.
        vpHead.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = null;
                boolean flag = false;
                Bundle bundle = new Bundle();
                // Every case, default included, sets flag and reads the id at position, so a page
                // is always built; e.g. position 2 takes mDatas.get(2).id.
                switch (position) {
                    case TAB_TYPE1:
                        flag = true;
                        mid = mDatas.get(position).id;

                        break;
                    case TAB_TYPE2:
                        flag = true;
                        mid = mDatas.get(position).id;

                        break;
                    case TAB_TYPE_3:
                        flag = true;
                        mid = mDatas.get(position).id;

                        break;
                    case TAB_TYPE_4:
                        flag = true;
                        mid = mDatas.get(position).id;

                        break;
                    case TAB_TYPE_5:
                    default:
                        flag = true;
                        mid = mDatas.get(position).id;

                        break;
                }
                if (flag) {
                    // The bundle is empty; the category id reaches the page only through setMid.
                    fragment = TechnologyTab.getInstance(bundle);
                    ((TechnologyTab) fragment).setMid(mid);
                }
                return fragment;

            }

            @Override
            public int getCount() {
                return mTitles.size();
            }
        });
        // Page transformers need API 11 (HONEYCOMB) or later, so older devices get plain swiping.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            vpHead.setPageTransformer(true, new ZoomOutPageTransformer());
        }
        // The indicator is built over the same titles and pager, so tab labels match the pages.
        IndicatorUtil.initPeriodIndicator(getActivity(), mTitles, vpHead, tabs);
    }

    private void getForumType() {
        ApiHelper.getInstance().forumType().subscribe(new NetObserver<ForumTypeBean>() {
            @Override
            protected void onError(ApiException ex) {
                showToast(ex.getDisplayMessage());
            }

            @Override
            public void onNext(ForumTypeBean forumTypeBean) {
                mDatas.clear();
                mTitles.clear();
                // An empty reply leaves both lists cleared and does not rebuild the pager; a
                // pager already built is told that its pages are gone.
                if (forumTypeBean.data.size() > 0) {
                    // mDatas now refers to the reply's own list rather than the one cleared above.
                    mDatas = forumTypeBean.data;
                    for (ForumTypeBean.DataBean item : forumTypeBean.data) {
                        mTitles.add(item.name);
                    }
                    initData();
                } else if (vpHead.getAdapter() != null) {
                    vpHead.getAdapter().notifyDataSetChanged();
                }


            }
        });

    }

}
