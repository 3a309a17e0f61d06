/*
 * Shows a list fetched for the id stored in the fragment arguments under "cid", and opens a detail
 * screen for a tapped row. onCreateView reads that id, gives the RecyclerView a vertical layout
 * and a HotSpotAdapter, attaches the click handler and then sends the list request. The response
 * is kept in mDatas and passed to the adapter. The click handler looks rows up in that same mDatas
 * by position, so the list is shared between the two callbacks.
 */
package com.ralvefen.spring.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvefen.spring.R;
import com.ralvefen.spring.activity.HotSpotDetailActivity;
import com.ralvefen.spring.adapter.HotSpotAdapter;
import com.ralvefen.spring.base.BaseFragment;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.InfoListBean;
import com.ralvefen.spring.utils.LogPlus;

import java.util.List;

public class DynamicTab extends BaseFragment {


    @BindView(R.id.rv_head)
    RecyclerView rvHead;
    private HotSpotAdapter hotSpotAdapter;
    private List<InfoListBean.DataBean> mDatas;
    private static final String TAG = DynamicTab.class.getSimpleName();
    /**
     * Category id sent with the list request. onCreateView overwrites it from the arguments, so
     * the arguments hold the value that counts.
     */
    private String id;

    /**
     * Uses the bundle as the fragment arguments. A bundle without "cid" leaves id null when the
     * view is created.
     */
    public static DynamicTab getInstance(Bundle bundle) {
        DynamicTab fragment = new DynamicTab();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Must be called before the view is created. initData reads id once, in onCreateView, so a
     * later call does not reload the list. It is kept in the arguments too, so a fragment that the
     * system makes again keeps it.
     */
    public void setCid(String cid) {
        this.id = cid;
        getArguments().putString("cid", cid);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public void onCreateView() {
        // Reading the id from the arguments rather than the field means a fragment rebuilt by the
        // system asks for the same list.
        id = getArguments().getString("cid");
        hotSpotAdapter = new HotSpotAdapter(getActivity());
        rvHead.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHead.setAdapter(hotSpotAdapter);
        // The click handler is attached before the request is sent, so it is already there when
        // the first rows appear.
        bindEvent();
        initData();
    }

    private void bindEvent() {
        hotSpotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mDatas directly because mDatas is the list given to
                // setNewData. The tapped row's id goes out as the extra "id".
                startActivity(new Intent(getActivity(), HotSpotDetailActivity.class).putExtra("id", mDatas.get(position).id));
            }
        });
    }

    private void initData() {
        LogPlus.e(TAG, "id == " + id);
        // A failed request leaves the list as it was and shows the error.
        ApiHelper.getInstance().infoList(id).subscribe(new NetObserver<InfoListBean>() {
            @Override
            protected void onError(ApiException ex) {
                showToast(ex.getDisplayMessage());
            }

            @Override
            public void onNext(InfoListBean infoListBean) {
                // The reference is kept so that later clicks resolve positions against the rows
                // the adapter shows.
                mDatas = infoListBean.data;
                hotSpotAdapter.setNewData(mDatas);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
