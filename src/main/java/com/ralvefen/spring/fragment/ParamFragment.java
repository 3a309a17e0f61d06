/*
 * Shows the specification rows of one product, whose id comes from the fragment arguments. When
 * the view is created, the adapter is built over mDatas and getProductAttr is requested. The
 * adapter is attached to the list only after the response has filled mDatas.
 */
package com.ralvefen.spring.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ralvefen.spring.R;
import com.ralvefen.spring.adapter.ParamQuickAdapter;
import com.ralvefen.spring.base.BaseFragment;
import com.ralvefen.spring.bean.ParamBean;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * 规格
 */
public class ParamFragment extends BaseFragment {

    private static final String TAG = ParamFragment.class.getSimpleName();
    @BindView(R.id.rcl)
    RecyclerView mRcl;
    private List<ParamBean.Param> mDatas = new ArrayList<>();
    private ParamQuickAdapter mAdapter;
    private String mId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_param;
    }


    /**
     * The id is stored in the arguments Bundle, so it survives re-creation of the fragment.
     * onCreateView reads it back under the same "id" key.
     */
    public static ParamFragment newInstance(String id) {
        ParamFragment fragment = new ParamFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView() {
        // getArguments is non-null only when the fragment was created through newInstance.
        mId = getArguments().getString("id");
        mRcl.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built here but not attached yet.
        mAdapter = new ParamQuickAdapter(mDatas);
        initData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initData() {

        ApiHelper.getInstance()
                 .getProductAttr(mId)
                 .subscribe(new NetObserver<ParamBean>() {
                     @Override
                     protected void onError(ApiException ex) {
                         // On failure the adapter is never attached, so the list stays empty.
                         showToast(ex.getDisplayMessage());
                     }

                     @Override
                     public void onNext(ParamBean paramBean) {
                         // The response replaces what mDatas held, since the fragment keeps it
                         // when its view is made again. The adapter already wraps this list, so
                         // attaching it afterwards shows the rows without a notify.
                         mDatas.clear();
                         mDatas.addAll(paramBean.data);
                         mRcl.setAdapter(mAdapter);// 加载数据。然后再设置
                     }
                 });
    }


}
